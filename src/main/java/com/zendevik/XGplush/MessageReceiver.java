/*
 * Receives push-service callbacks and turns custom pushed messages into system notifications that
 * open a matching screen. onTextMessage reads Id and ntype from the message's custom JSON into
 * instance fields, prepares a notification builder, and dispatches on ntype. The request helpers
 * fetch data by id and, on success, attach a PendingIntent and post the notification under id 1,
 * while the type 5 path opens an item page directly instead. The registration and tag callbacks
 * only log their outcome. Because ntype, id and uid are fields kept across calls, a message
 * lacking a key reuses the value left by an earlier message.
 */
package com.zendevik.XGplush;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.evnozo.mayiquan.R;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.umeng.analytics.MobclickAgent;
import com.zendevik.activitys.GCApplication;
import com.zendevik.activitys.MayiGoodDetail;
import com.zendevik.activitys.SquareChildActivity;
import com.zendevik.activitys.SquareLifeListActivity;
import com.zendevik.activitys.StarsCollocations;
import com.zendevik.activitys.StartPager;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.BtColumnSet;
import com.zendevik.datas.CollBanSet;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.datas.ColumnSet;
import com.zendevik.datas.GCColuSingle;
import com.zendevik.datas.GCNetRedColu;
import com.zendevik.datas.commInfoSet;
import com.zendevik.net.GetCollByIdRequest;
import com.zendevik.net.GetCommIfoRequest;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestgetBtColumByIdForTui;
import com.zendevik.net.RequestgetCDPColuById;
import com.zendevik.net.ReturnData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends XGPushBaseReceiver {
	public static final String LogTag = "TPushReceiver";

	/**
	 * Holds the last result fetched by getCommInfo, written only from its success callback.
	 */
	private commInfoSet mInfoList;
	private GCNetRedColu mColu;
	/**
	 * Set from the CollBanSet fetched in requestChaoCollactonsIntent, and kept after the
	 * notification is posted.
	 */
	private ColumnSet cmset;
	/**
	 * Column taken from the last BtColumnSet fetched in toFashionLife, when one was returned.
	 */
	private GCColuSingle column;
	private BtColumnSet mBtColumnSet;
	private CollectCommSet mCollset;
	/**
	 * Read from shared preferences at each onTextMessage, before dispatch, so toFashionLife sends
	 * the current user's id with its request.
	 */
	private Long uid;
	
	
	// 消息类别ID
	private int ntype = 0;
	/**
	 * Item id from the pushed custom content, shared with ntype across messages; it starts at 0
	 * until a message supplies "Id".
	 */
	private long id = 0;

	private void show(Context context, String text) {
	}
	
	
	// 反注册通知
	@Override
	public void onUnregisterResult(Context context, int errorCode) {
		if (context == null) {
			return;
		}
		String text = "";
		// Error codes other than SUCCESS are appended to the log text so the cause stays visible.
		if (errorCode == XGPushBaseReceiver.SUCCESS) {
			text = "反注册成功";
		} else {
			text = "反注册失败" + errorCode;
		}
		Log.d(LogTag, text);
		show(context, text);

	}

	// 设置tag结果
	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {
		if (context == null) {
			return;
		}
		String text = "";
		if (errorCode == XGPushBaseReceiver.SUCCESS) {
			text = "\"" + tagName + "\"设置成功";
		} else {
			text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
		}
		Log.d(LogTag, text);
		show(context, text);

	}

	// 删除tag结果
	@Override
	public void onDeleteTagResult(Context context, int errorCode, String tagName) {
		if (context == null) {
			return;
		}

		String text = "";
		if (errorCode == XGPushBaseReceiver.SUCCESS) {
			text = "\"" + tagName + "\"删除成功";
		} else {
			text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
		}
		Log.d(LogTag, text);
		show(context, text);

	}

	// 通知被打开
	@Override
	public void onNotifactionClickedResult(Context context,
			XGPushClickedResult message) {
		// Both a context and a result are needed, since the action type and custom content are
		// read from the message.
		if (context == null || message == null) {
			return;
		}
		String text = "";
		// 0：通知被点击，2：通知被清除
		if (message.getActionType() == 0L) {
			text = "通知被打开 ------------------:" + message.getActivityName();
			Activity mActivity =new StartPager() ;
			
			
			XGPushManager.onActivityStoped(mActivity) ;
			
 		} else if (message.getActionType() == 2L) {
			text = "通知被清除 :" + message;
		}

		// 获取自定义key-value
		String customContent = message.getCustomContent();
		
		// A duration of 0 is Toast.LENGTH_SHORT.
		Toast.makeText(context, "广播接收到通知被点击:" + message.toString(),
				0).show();
		// Parsed the same way as in onTextMessage, so a click also overwrites the shared id and
		// ntype fields.
		if (customContent != null&&customContent.length() != 0) {
			JSONObject obj = null;
			try {
				obj = new JSONObject(customContent);
				// getString also accepts numeric JSON values by turning them into text, so both
				// "Id":"42" and "Id":42 give id 42.
				if (!obj.isNull("Id")) {
					id = Long.parseLong(obj.getString("Id"));
					Log.d(LogTag, "get custom value:" + id);
				}
				if (!obj.isNull("ntype")) {
					ntype = Integer.parseInt(obj.getString("ntype"));
					Log.d(LogTag, "get custom value:" + ntype);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		System.out.println("---------ntype-------------------"+ntype+"---------id---------"+id);
		if (ntype == 1) {
		} else if(ntype ==1||ntype ==2||ntype ==3||ntype ==4||ntype ==5||ntype ==6||ntype ==7){
	   } 
	 	
	
	
	}

	// 注册结果
	@Override
	public void onRegisterResult(Context context, int errorCode,
			XGPushRegisterResult message) {
		if (context == null || message == null) {
			return;
		}

		String text = "";
		if (errorCode == XGPushBaseReceiver.SUCCESS) {
			text = message + "注册成功";
			// 在这里拿token
			String token = message.getToken();
		} else {
			text = message + "注册失败，错误码：" + errorCode;
		}
		Log.d(LogTag, text);
		show(context, text);

	}

	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {
		String text = "收到消息:" + message.toString();
		
		// 获取自定义key-value
		String customContent = message.getCustomContent();
		// Keys are read only when present and non-null, for example {"Id":"42","ntype":"3"} sets
		// id 42 and ntype 3, which leads to toFashionLife below; a message without custom content
		// keeps the previous id and ntype.
		if (customContent != null&&customContent.length() != 0) {
			JSONObject obj = null;
			try {
				obj = new JSONObject(customContent);
				if (!obj.isNull("Id")) {
					id = Long.parseLong(obj.getString("Id"));
					Log.d(LogTag, "get custom value:" + id);
				}
				if (!obj.isNull("ntype")) {
					ntype = Integer.parseInt(obj.getString("ntype"));
					Log.d(LogTag, "get custom value:" + ntype);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		
		// 其他的处理
		uid = SharedPreferencesUtil.getLong(context, "user", "uid") ;
		

	    // The builder's content intent is left unset here; each helper sets it only after its data
	    // arrives, so nothing is posted when a request fails.
	    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	    //新建NotificationCompat.Builder对象
	    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
	    //设置标题
	    mBuilder.setContentTitle(message.getTitle())
	    //消息内容
	            .setContentText( message.getContent())
	    //收到信息后状态栏显示的文字信息
	            .setTicker("购潮")
	    //通知时间
	            .setWhen(System.currentTimeMillis())
	            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
	           .setOngoing(false)
	            //设置手机通知震动
	            .setDefaults(android.app.Notification.DEFAULT_VIBRATE)
	    //设置小图标
	            .setSmallIcon(R.drawable.ic_launcher);

	    //点击后自动清除(此步骤可省略)
	    mBuilder.setAutoCancel(true)
	            .setContentTitle(message.getTitle())
	            .setContentText(message.getContent())
	            .setTicker(message.getTitle());
	    
	    // Types 2 and 4 send the same request. Type 6 does nothing.
	    if (ntype == 1) {
			// Type 1 opens the detail screen for a single collection.
			toSingleColl(context, id, manager, mBuilder);
	    } else if(ntype == 2){
	    	requestChaoCollactonsIntent(context, id, manager, mBuilder);
		}else if(ntype == 3){
			toFashionLife (context, id, manager, mBuilder) ;
        }else if(ntype == 4){
        	requestChaoCollactonsIntent(context, id, manager, mBuilder);
        }else if(ntype == 5){
        	// This branch needs no notification; the item page opens at once for the given id.
        	taobaoGoodsInformation(context, id);
		} else if(ntype == 6){
		} else if(ntype == 7){
			getCommInfo (context, id,0, manager, mBuilder) ;
			 // cancelAll removes this app's notifications already posted; whether the one from
			 // getCommInfo's callback survives depends on when that callback runs.
			 manager.cancelAll();
		}
		
	    

	}
	//普通回调
	@Override
	public void onNotifactionShowedResult(Context context,
			XGPushShowedResult message) {
	}
	/**
	 * Posts a notification only when the mode argument is 0 and the returned star has a non-null
	 * concern value; the argument shadows the ntype field, so the branch above always passes 0.
	 */
	public void getCommInfo (final Context con,final long mId,final int ntype,final  NotificationManager manager,
			final	 NotificationCompat.Builder mBuilder){
		final GetCommIfoRequest request =new GetCommIfoRequest(con,mId,ntype, 1, 20);
		request.sendRequst(new JRequestListener<commInfoSet>() {
			@Override
			public void onRequSuccess(ReturnData<commInfoSet> result) {
				if (result != null && result.getAddDatas() != null&&result.getAddDatas().getSingleResult()!=null) {
					
					mInfoList = (commInfoSet) result.getAddDatas().getSingleResult();
					// The star's name, picture path and concern flag go into the extras so
					// StarsCollocations can show its header from them.
					if (mInfoList!=null&&ntype ==0&& mInfoList.getStar()!=null&&mInfoList.getStar().getConcern()!=null) {
						Intent books = new Intent(con, StarsCollocations.class);
						books.putExtra("type_id", mId);
						books.putExtra("type_ntype", ntype);
						books.putExtra("type_name", mInfoList.getStar().getStarName());
						books.putExtra("type_path", mInfoList.getStar().getPicPath());
						books.putExtra("type_Concern", mInfoList.getStar().getConcern());
						books.putExtra("from_startpager", true);
						// SINGLE_TOP keeps the target from being created again when it is already
						// on top of the task.
						books.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						 /**
					     * @param  1 表示requestCode
					     */
					    PendingIntent contentIntent = PendingIntent.getActivity(con, 1, books, PendingIntent.FLAG_UPDATE_CURRENT);
					    // Every notification here uses request code 1 with FLAG_UPDATE_CURRENT, so
					    // a newer push replaces the extras of an older pending intent instead of
					    // adding a second one.
					    mBuilder.setContentIntent(contentIntent);
					    /**
					     * @param 1 则通知的唯一标识为1
					     */
					    manager.notify(1, mBuilder.build());
					}
				}
			}
			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<commInfoSet> result) {
			}
		});
	}
	
	/**
	 * Fetches the collection banner set by id and, on success, posts a notification that passes
	 * the whole set to SquareChildActivity as a Serializable or Parcelable extra.
	 */
	private void requestChaoCollactonsIntent(final Context context,final long id,final NotificationManager manager,final NotificationCompat.Builder mBuilder) {
		final RequestgetCDPColuById request = new RequestgetCDPColuById(context,id,null);
		request.sendRequst(new JRequestListener<CollBanSet>() {
			@Override
			public void onRequSuccess(ReturnData<CollBanSet> result) {
				CollBanSet banset = null;
				if (result != null
						&& result.getAddDatas().getSingleResult() != null) {
					banset = result.getAddDatas()
							.getSingleResult();
					cmset = banset.getCoBan();
					Intent in = new Intent(context, SquareChildActivity.class);
					in.putExtra("CollBanSet", banset);
					mBuilder.setContentIntent(PendingIntent.getActivity(context, 1, in, PendingIntent.FLAG_UPDATE_CURRENT));
					// Notification id 1 is shared with the other helpers, so each new push
					// replaces the one shown before.
					manager.notify(1, mBuilder.build());
				}
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<CollBanSet> result) {

				 // On failure the request is cancelled and no notification is posted.
				 request.cancelRequest();
				 
			}

		});
}
	
	/**
	 * Opens the item detail page for mingId with the given tracking params, using the activity
	 * returned by GCApplication.get_menu() as the host.
	 */
	private void taobaoGoodsInformation(final Context context,long mingId){
		TaeWebViewUiSettings settings = new TaeWebViewUiSettings();
		TaokeParams taoKe = new TaokeParams();

		taoKe.pid = "mm_31986913_0_0";
		taoKe.unionId = "null";
		
		ItemService itemService = AlibabaSDK.getService(ItemService.class);
		itemService.showTaokeItemDetailByItemId(GCApplication.get_menu(),new TradeProcessCallback() {

					@Override
					public void onPaySuccess(TradeResult arg0) {
						// The map carries the event name as both key and value, and the event is
						// counted with a value of 1.
						Map<String, String> map = new HashMap<String, String>();
						map.put("collocation_buy_success",
								"collocation_buy_success");
								String eventID = "collocation_buy_success";
								MobclickAgent.onEventValue(context, eventID, map, 1);
						Toast.makeText(context, "支付成功",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onFailure(int code, String arg1) {
						// The order-result query exception gets its own message; every other
						// failure code is shown as a cancelled trade.
						if (code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
							Toast.makeText(context, "确认交易订单失败",
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(context, "交易取消",
									Toast.LENGTH_SHORT).show();
						}
					}
				},settings, mingId, 1, null, taoKe);
		}
	
	
	
	/**
	 * Fetches one collection by id and posts a notification whose intent carries the whole
	 * CollectCommSet to MayiGoodDetail.
	 */
	public void toSingleColl(final Context context,final long id,
			final NotificationManager manager,
			final NotificationCompat.Builder mBuilder){
		/**
		 *获取单一集合详情
		 */
		final GetCollByIdRequest request =new GetCollByIdRequest(context,id);
		request.sendRequst(new JRequestListener<CollectCommSet>() {
			@Override
			public void onRequSuccess(ReturnData<CollectCommSet> result) {
				if (result != null && result.getAddDatas() != null&&result.getAddDatas().getSingleResult()!=null) {
					
					mCollset = result.getAddDatas().getSingleResult();
					
					Intent infor = new Intent(context,MayiGoodDetail.class);
					infor.putExtra("commu_commuset", mCollset);
					// The from_startpager flag is also set by getCommInfo, so both targets can
					// tell they were opened from a notification.
					infor.putExtra("from_startpager", true);
					infor.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					
					 /**
				     * @param  1 表示requestCode
				     */
				    PendingIntent contentIntent = PendingIntent.getActivity(context, 1, infor, PendingIntent.FLAG_UPDATE_CURRENT);
				    mBuilder.setContentIntent(contentIntent);
				    /**
				     * @param 1 则通知的唯一标识为1
				     */
				    manager.notify(1, mBuilder.build());
					
				}
			
			}
			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<CollectCommSet> result) {
				
			}
		});
	}
	
	
	/**
	 * Sends the column request with the uid read in onTextMessage, so it must run after that read.
	 */
	public void toFashionLife(final Context context,final long id,
			final NotificationManager manager,
			final NotificationCompat.Builder mBuilder) {
		// 时尚达人
		final RequestgetBtColumByIdForTui request = new RequestgetBtColumByIdForTui(
				context,id,uid);
		request.sendRequst(new JRequestListener<BtColumnSet>() {
			@Override
			public void onRequSuccess(ReturnData<BtColumnSet> result) {
				if (result != null && result.getAddDatas() != null
						&& result.getAddDatas().getSingleResult() != null) {
					mBtColumnSet = result.getAddDatas().getSingleResult();
					if (mBtColumnSet != null) {
						column = mBtColumnSet.getColumn();
					}
					// Only the id is passed; the fetched column stays in the column field and is
					// not put into the intent.
					Intent in = new Intent(context, SquareLifeListActivity.class);
					in.putExtra("columId", id);
					mBuilder.setContentIntent(PendingIntent.getActivity(context, 1, in, PendingIntent.FLAG_UPDATE_CURRENT));
					manager.notify(1, mBuilder.build());
				}

			}
			
			// A failed request leaves the notification unposted.
			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<BtColumnSet> result) {
			}
		});

	}
}
