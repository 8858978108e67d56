/*
 * Sends a VIP queue-number request once the card choice dialog is confirmed. It reads the card
 * position stored by ChoiceClickListener and checks it against cardList. It builds a JSON request
 * from the activity's business and card data, the session's customer id and phone, and the chosen
 * account. It starts a QueueRequestTask thread with that JSON behind a loading indicator. The
 * dialog is dismissed whether or not a request was sent.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.DialogInterface;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.model.BankAccountInfo;
import cn.com.brinevik.mbank.model.UserSession;

import org.json.JSONObject;

final class VipConfirmListener
  implements DialogInterface.OnClickListener
{
  final NodeQueueActivity activity;

  VipConfirmListener(NodeQueueActivity paramNodeQueueActivity)
  {
    this.activity = paramNodeQueueActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // paramInt here is the button that was pressed, not the chosen card. The card comes from
    // selectedIndex.
    AppLog.debug(this.activity.tag, "2vip排号点击的id:" + paramInt);
    AppLog.debug(this.activity.tag, "VIP排号mSingleChoiceID:" + this.activity.selectedIndex + ",cardList.size():" + this.activity.cardList.size());
    // Out-of-range positions send nothing. With two cards, selectedIndex 2 or -1 only dismisses
    // the dialog.
    if ((this.activity.selectedIndex >= 0) && (this.activity.selectedIndex < this.activity.cardList.size()))
    {
      AppLog.debug(this.activity.tag, "showTypeDialog VIP排号");
      JSONObject localJSONObject = new JSONObject();
      BankAccountInfo localBankAccountInfo = (BankAccountInfo)this.activity.cardList.get(this.activity.selectedIndex);
      String str1;
      // The account is read before this reset, so resetting to 0 makes the next dialog start from
      // the first card.
      this.activity.selectedIndex = 0;
      try
      {
        localJSONObject.put("orgId", this.activity.businessData.getOrgId());
        localJSONObject.put("strSign", this.activity.cardInfo.getSign());
        localJSONObject.put("serviceId", this.activity.cardInfo.getServiceId());
        localJSONObject.put("custNum", UserSession.getInstance().getCustId());
        localJSONObject.put("custBank", localBankAccountInfo.getBankCode());
        localJSONObject.put("cardNum", localBankAccountInfo.getAccountNo());
        localJSONObject.put("CUST_PHON", UserSession.getInstance().getPhoneNumber());
        localJSONObject.put("TAKE_VIP", "1");
        localJSONObject.put("extend.channel_btt", "1");
        localJSONObject.put("TransId", "cmbc.creatQueueNum");
        str1 = localJSONObject.toString();
        AppLog.debug(this.activity.tag, "11 showTypeDialog请求排号的JSON串：--" + str1);
        // Loading is shown only after every field has been put, so a JSON error skips both the
        // indicator and the request thread.
        this.activity.showDefaultLoading();
        new Thread(new QueueRequestTask(this.activity, str1)).start();
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
    paramDialogInterface.dismiss();
  }
}
