/*
 * An order payment screen. It shows the order fields passed in the Intent and a remark that
 * depends on the order type. On every resume it fetches the user's card list, and that response
 * decides whether the card row or the no-card row shows and resets payType. Clicks change payType.
 * The pay button either opens MyCardsActivity for card payment or asks the server to create a
 * payment, and the pay response starts either a WeChat PayReq or an Alipay PayRunnable. WeChat
 * results come back through onNewIntent and onResp, Alipay results through PayHandler, and both
 * success paths call finishAfterPay.
 */
package com.selnelor.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.CardListEntity;
import com.selnelor.app.main.index.entity.PayEntity;
import com.selnelor.app.main.index.entity.WxpayEntity;
import com.selnelor.app.main.match.OrderApi;
import com.selnelor.app.main.mine.MineApi;
import com.selnelor.app.main.mine.activity.MyCardsActivity;
import com.selnelor.app.main.mine.login.RegisterDelegate2;
import com.selnelor.app.main.mine.login.entity.WeChatLoginEntity;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.network2.ResponseCallback;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import qiu.niorgai.StatusBarCompat;

public class WXPayEntryActivity extends Activity implements ResponseCallback, IWXAPIEventHandler
{
	@BindView(R.id.title)TextView mTitle;
	@BindView(R.id.order_num)TextView mOrderNum;
	@BindView(R.id.price)TextView mPrice;
	@BindView(R.id.name)TextView mName;
	@BindView(R.id.tips)TextView mTips;
	@BindView(R.id.ali_selected)ImageView mAliSelected;
	@BindView(R.id.wx_selected)ImageView mWxSelected;
	@BindView(R.id.no_card)LinearLayout mNoCard;
	@BindView(R.id.rl_card_pay)RelativeLayout mRlCardPay;
    private String orderNum;
    private String price;
    private String name;
    private String type;
    private String orderId;
	/**
	 * Starts as Alipay and changes only on option clicks or a card list response. It is read again
	 * when the pay response arrives, so it chooses how that response body is cast.
	 */
	private int payType=2;

	private IWXAPI api;
	/**
	 * Package-private so PayRunnable can post to it. It is bound to the main looper because the
	 * Alipay result arrives on a worker thread.
	 */
	Handler handler = new PayHandler(this, Looper.getMainLooper());

	/**
	 * The shared success path for WeChat (onResp) and Alipay (PayHandler). finish() does not stop
	 * this method, so the success screen still opens.
	 */
	final void finishAfterPay() {
		finish();
		ApiUtils.startApplySuccessActivity(this);
	}
	private void showToast(String toast) {
		Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
	}
	@OnClick({
			R.id.back,
			R.id.rl_card_pay,
			R.id.ali_select,
			R.id.wx_select,
			R.id.pay_button,
			R.id.no_card
	})
	void click(View v) {
		// Every id listed above reaches this method through its own listener set in
		// WXPayEntryActivity_ViewBinding.
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.no_card:
				ApiUtils.startCardRechargeActivity(this,"办卡充值");
				break;
			case R.id.rl_card_pay:
				// Card payment: neither Alipay nor WeChat checked, as when the card list arrives.
				mAliSelected.setImageResource(R.mipmap.ic_app_not_selected);
				mWxSelected.setImageResource(R.mipmap.ic_app_not_selected);
				payType = 0;
				break;
			case R.id.ali_select:
				mAliSelected.setImageResource(R.mipmap.ic_app_selected);
				mWxSelected.setImageResource(R.mipmap.ic_app_not_selected);
				payType = 2;
				break;
			case R.id.wx_select:
				mAliSelected.setImageResource(R.mipmap.ic_app_not_selected);
				mWxSelected.setImageResource(R.mipmap.ic_app_selected);
				payType = 1;
				break;
			case R.id.pay_button:
				//0:卡支付 1 微信支付 2:支付宝支付
        		if(payType==0){
					// Card payment makes no request here; it hands the order id, name and price to
					// MyCardsActivity.
					Intent intent=new Intent(this, MyCardsActivity.class);
					intent.putExtra("orderId",orderId);
					intent.putExtra("title",name);
					intent.putExtra("money",price);
					startActivity(intent);
				}else {
					// This activity is the callback, so the server's reply comes back to
					// onResponse under the pay endpoint code.
					OrderApi.getInstance().payOrder(WXPayEntryActivity.this, orderId, type, payType, "pay");
				}
				break;
		}
	}

	@Override
	public boolean dispatchResult(String content) { return false; }

	@Override
	protected  void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wx_pay_entry);
		// 状态栏颜色
		StatusBarCompat.setStatusBarColor(this, Color.BLACK);

		// api must be created before any WeChat result reaches onNewIntent, which passes it to
		// handleIntent.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		api.registerApp("YOUR_WECHAT_APP_ID");

		// Binding must happen before the fields below are used, because they stay null until
		// ButterKnife fills them.
		ButterKnife.bind(this);
		mTitle.setText("订单支付");
        // Missing extras stay null. setText(null) shows empty text, but price is joined into a
        // string before display.
        orderNum=getIntent().getStringExtra("orderNum");
        price=getIntent().getStringExtra("price");
        name=getIntent().getStringExtra("name");
        type=getIntent().getStringExtra("type");
        orderId=getIntent().getStringExtra("orderId");

		mOrderNum.setText(orderNum);
		mPrice.setText(price+"元");
		mName.setText(name);
		// A non-empty type must be numeric or parseInt throws. Types 1 and 6 show the same
		// venue-use notice, 2, 4 and 7 show the amount due, and any other number leaves the remark
		// empty.
		if (!TextUtils.isEmpty(type)) {
			String remark = "";
			switch (Integer.parseInt(type)) {
				case 1:
					remark="注意：运动场地仅作为市民运动使用，不能作为单位、企业开展赛事活动或运动培训使用。";
					break;
				case 2:
					remark= "应付金额:"+price+"元";
					break;
				case 3:
					remark= "注意：门票验证后一律不退换，仅当天有效";
					break;
				case 4:
					remark= "应付金额:"+price+"元";
					break;
				case 5:
					remark= "注意：请不要为6周岁以下儿童报名培训班，谢谢合作！";
					break;
				case 6:
					remark="注意：运动场地仅作为市民运动使用，不能作为单位、企业开展赛事活动或运动培训使用。";
					break;
				case 7:
					remark= "应付金额:"+price+"元";
					break;
			}
			mTips.setText(remark);
		}

	}

	@Override
	public void onFail(Exception e) {
		e.printStackTrace();
		showToast("网络连接失败");
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// setIntent keeps getIntent current. handleIntent reads the WeChat result from the intent
		// and calls onReq or onResp on this activity.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req)
	{
		Log.e(">>>wx pay request:" , req.openId + req.transaction);
	}

	@Override
	public void onResp(BaseResp resp)
	{
		Log.i("支付返回", "resp = " + resp.getType() + "   " + resp.errCode + "    " +resp.errStr);
		
		// Only pay responses are handled. Success finishes the screen, errors and cancels show
		// errStr, and other error codes are ignored.
		if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX)
		{
			if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
				finishAfterPay();
			} else if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
				showToast(resp.errStr);
			} else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
				showToast(resp.errStr);
			}
		}
	}
	@Override
	public void onResponse(Parcelable parcelable, int code, boolean fromNetwork, Object body) {
		// Dispatches on the code of the request that produced this response.
		if (code == ApiEndpoint.wechatLogin.getCode()) {
			WeChatLoginEntity entity=(WeChatLoginEntity)parcelable;
			Intent intent=new Intent(this, RegisterDelegate2.class);
			intent.putExtra("token",entity.getData().getToken());
			startActivity(intent);
		}else if (code == ApiEndpoint.pay.getCode()){
			// A card payment (0) never reaches payOrder from click, so only 1 and 2 are expected
			// here.
			if(payType==1){
				// Every PayReq field, including the sign, is copied from the server's reply;
				// nothing is computed here. The WeChat result returns later through onNewIntent
				// and onResp.
				WxpayEntity.DataEntity.ResEntity res= ((WxpayEntity) parcelable).getData().getRes();
				PayReq request = new PayReq();
				request.appId = res.getAppid();
				request.partnerId = res.getPartnerid();
				request.prepayId= res.getPrepayid();
				request.nonceStr= res.getNoncestr();
				request.timeStamp= res.getTimestamp();
				request.packageValue = res.getPackageX();
				request.sign= res.getSign();
				api.sendReq(request);
			}else if(payType==2){
				// The Alipay order string comes from the reply. payV2 runs on a new thread, and
				// its result is handed back through handler.
				String info= ((PayEntity) parcelable).getData().getRes();
				Runnable payRunnable = new PayRunnable(this,info);
				Thread payThread = new Thread(payRunnable);
				payThread.start();
			}
		}else if (code == ApiEndpoint.cardlist.getCode()){
			CardListEntity data=(CardListEntity)parcelable;
			// Responses with a non-zero code leave the UI and payType unchanged. Because the list
			// is requested on every onResume, coming back from the card or recharge screens
			// re-runs this and overrides the user's earlier choice.
			if (data.getCode()==0){
				if(data.getData().getList().size()<=0){
					mNoCard.setVisibility(View.VISIBLE);
					mRlCardPay.setVisibility(View.GONE);
					mAliSelected.setImageResource(R.mipmap.ic_app_selected);
					mWxSelected.setImageResource(R.mipmap.ic_app_not_selected);
					payType = 2;
				}else {
					mNoCard.setVisibility(View.GONE);
					mRlCardPay.setVisibility(View.VISIBLE);
					mAliSelected.setImageResource(R.mipmap.ic_app_not_selected);
					mWxSelected.setImageResource(R.mipmap.ic_app_not_selected);
					// The user has cards: card payment is the default (no other way checked).
					payType = 0;
				}
			}
		}
	}

    @Override
    protected void onResume() {
        super.onResume();
		//卡包，获取卡包列表
		MineApi.getInstance().getCardList(this,"card");
    }
}
