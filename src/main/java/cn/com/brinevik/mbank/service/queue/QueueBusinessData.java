package cn.com.brinevik.mbank.service.queue;

import java.util.ArrayList;
import java.util.List;

/**
 * A branch's queue state and its businesses, split into VIP and normal ones (NodeQueue items).
 */
public final class QueueBusinessData {
	private String orgState;
	private String orgId;
	public List vipServices = new ArrayList();
	public List normalServices = new ArrayList();

	public final String getOrgState() {
		return orgState;
	}

	public final void setOrgState(String orgState) {
		this.orgState = orgState;
	}

	public final String getOrgId() {
		return orgId;
	}

	public final void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}
