package cn.com.landania.mbank.cc.activity.mobile;

/**
 * One city of the life-benefit city list (act1201): id, code, name and the letter it is listed
 * under.
 */
public final class CityEntry {
	private String cityId;
	private String cityCode;
	private String cityName;
	private String initial;
	private String letter;

	public final String getCityId() {
		return cityId;
	}

	public final void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public final String getCityCode() {
		return cityCode;
	}

	public final void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public final String getCityName() {
		return cityName;
	}

	public final void setCityName(String cityName) {
		this.cityName = cityName;
	}

	/**
	 * The name shown in the list; the same as getCityName.
	 */
	public final String getName() {
		return cityName;
	}

	public final String getInitial() {
		return initial;
	}

	public final void setInitial(String initial) {
		this.initial = initial;
	}

	public final String getLetter() {
		return letter;
	}

	public final void setLetter(String letter) {
		this.letter = letter;
	}

	public final String toString() {
		return cityName + "(" + cityId + ")";
	}
}
