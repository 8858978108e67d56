package cn.com.landania.mbank.cc.twodimentioncode.encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.brinevik.mbank.support.ImageUtil;

@RunWith(RobolectricTestRunner.class)
public class QrCodeEncoderTest {

	/**
	 * The payment-code pages crop 20 px from every edge of the encoder's bitmap; what they show
	 * must still be read back by the album decoder.
	 */
	@Test
	public void croppedPaymentCodeIsReadBackByTheAlbumDecoder() throws Exception {
		String md5 = "0cc175b9c0f1b6a831c399e269772661";
		Bitmap code = QrCodeEncoder.encode(md5);
		Bitmap shown = Bitmap.createBitmap(code, 20, 20, code.getWidth() - 40, code.getHeight() - 40);
		assertEquals(md5, ImageUtil.decodeQrCode(shown));
	}

	/** A picture without a code gives null, which CaptureActivity reports to the user. */
	@Test
	public void pictureWithoutCodeGivesNull() {
		Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		blank.eraseColor(Color.WHITE);
		assertNull(ImageUtil.decodeQrCode(blank));
	}
}
