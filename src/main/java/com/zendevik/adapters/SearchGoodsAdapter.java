/*
 * Shows search results as a two-column grid built from a plain list. Each list row renders two
 * consecutive goods side by side, so the row count is half the item count, rounded up. Callers
 * append batches through updateList, and getView maps a row position to goods indices 2*position
 * and 2*position+1. Tapping a goods half opens its item page through the Alibaba trade SDK.
 * Payment outcomes are reported with toasts, and successful payments are also counted through
 * Umeng.
 */
package com.zendevik.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;
import com.umeng.analytics.MobclickAgent;
import com.zendevik.datas.GCGoods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchGoodsAdapter extends BaseAdapter {
    /**
     * Holds every goods item received so far, in arrival order; each list row reads two
     * neighbouring entries from it.
     */
    private List<GCGoods> mGDList = new ArrayList<>();
    private Context mContext;
    private BitmapUtils mBitmapUtils;
    private LayoutInflater mInflater;

    public SearchGoodsAdapter(Context mContext) {
        this.mContext = mContext;
        this.mBitmapUtils = new BitmapUtils(mContext);
        this.mInflater = LayoutInflater.from(mContext);
        mGDList.clear();
    }

    /**
     * Appends rather than replaces, so repeated calls build up successive result batches. A null
     * or empty argument adds nothing but still triggers a redraw.
     */
    public void updateList(List<GCGoods> gcGoodses) {
        if (gcGoodses != null && gcGoodses.size() > 0) {
            mGDList.addAll(gcGoodses);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count is size/2 rounded up: 4 goods give 2 rows, 5 give 3, 0 give 0.
        int newPosition;
        int size = mGDList.size();
        if (size % 2 == 0) {
            newPosition = size / 2;
        } else {
            newPosition = size / 2 + 1;
        }
        return newPosition;
    }

    @Override
    public Object getItem(int position) {
        return mGDList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.adapter_search_single_goods, null);
            mHolder.mGoodsImg = (ImageView) convertView.findViewById(R.id.seaarch_goods_img);
            mHolder.mGoodsPrice = (TextView) convertView.findViewById(R.id.search_goods_price);
            mHolder.mGoodsDescrible = (TextView) convertView.findViewById(R.id.search_goods_describle);
            mHolder.mLayout2 = (LinearLayout) convertView.findViewById(R.id.search_goods_first);

            mHolder.mGoodsImg_se = (ImageView) convertView.findViewById(R.id.seaarch_goods_img_second);
            mHolder.mGoodsPrice_se = (TextView) convertView.findViewById(R.id.search_goods_price_second);
            mHolder.mGoodsDescrible_se = (TextView) convertView.findViewById(R.id.search_goods_describle_second);
            mHolder.mLayout2_se = (LinearLayout) convertView.findViewById(R.id.search_goods_second);

            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Repeats the getCount arithmetic so the last row of an odd-sized list can be recognised.
        int size = mGDList.size();
        int newPosition;
        if (size % 2 == 0) {
            newPosition = size / 2;
        } else {
            newPosition = size / 2 + 1;
        }
        GCGoods mGoods_first;
        GCGoods mGoods_second;
        // Only the last row of an odd-sized list holds a single goods. With 5 goods, newPosition
        // is 3, so row 2 takes index 4 and the right half stays empty. Every other row takes
        // indices 2*position and 2*position+1.
        if (position == newPosition - 1 && size % 2 == 1) {
            mGoods_first = mGDList.get(position * 2);
            mGoods_second = null;
        } else {
            mGoods_first = mGDList.get(position * 2);
            mGoods_second = mGDList.get(position * 2 + 1);
        }

        if (mGoods_first != null) {
            mHolder.mLayout2.setVisibility(View.VISIBLE);
            // Only picture URLs containing an http or https scheme are fetched. Any other value
            // shows the local tag_bg drawable instead.
            if (mGoods_first.getPicUrl().contains("http://") || mGoods_first.getPicUrl().contains("https://")) {
                // 加载网络图片
                mBitmapUtils.configDefaultLoadingImage(R.drawable.tag_bg);
                // The loading image is configured just before display, so tag_bg shows in the half
                // while the network picture downloads.
                mBitmapUtils.display(mHolder.mGoodsImg, mGoods_first.getPicUrl());
            } else {
                mHolder.mGoodsImg.setImageResource(R.drawable.tag_bg);
            }
            mHolder.mGoodsPrice.setText("￥" + mGoods_first.getCurrPrice());
            mHolder.mGoodsDescrible.setText(mGoods_first.getGoodName());

            // The listener is rebound on every getView, so a recycled row opens the goods it now
            // shows and not the one it held before.
            final GCGoods finalMGoods = mGoods_first;
            mHolder.mLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalMGoods != null)
                        getToTaoBao(finalMGoods);
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the half's space in the layout.
            mHolder.mLayout2.setVisibility(View.INVISIBLE);
        }

        if (mGoods_second != null) {
            mHolder.mLayout2_se.setVisibility(View.VISIBLE);

            if (mGoods_second.getPicUrl().contains("http://") || mGoods_second.getPicUrl().contains("https://")) {
                // 加载网络图片
                mBitmapUtils.configDefaultLoadingImage(R.drawable.tag_bg);
                mBitmapUtils.display(mHolder.mGoodsImg_se, mGoods_second.getPicUrl());
            } else {
                mHolder.mGoodsImg_se.setImageResource(R.drawable.tag_bg);
            }
            mHolder.mGoodsPrice_se.setText("￥" + mGoods_second.getCurrPrice());
            mHolder.mGoodsDescrible_se.setText(mGoods_second.getGoodName());

            final GCGoods finalMGoods_se = mGoods_second;

            mHolder.mLayout2_se.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalMGoods_se != null)
                        getToTaoBao(finalMGoods_se);
                }
            });

        } else {
            // Hides the right half on the single-item last row while keeping its space, so the
            // left goods stays in its column.
            mHolder.mLayout2_se.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Opens the goods' item detail page through the SDK's ItemService, passing getMingId as the
     * item id along with the TaokeParams built here. The cast means the Context given to the
     * constructor must be an Activity, or the tap throws ClassCastException.
     */
    private void getToTaoBao(GCGoods goods) {
        Long itemId = goods.getMingId();
        TaeWebViewUiSettings uiSettings = new TaeWebViewUiSettings();
        TaokeParams taokeParams = new TaokeParams();
        taokeParams.pid = "YOUR_TAOKE_PID";
        taokeParams.unionId = "null";

        ItemService itemService = AlibabaSDK.getService(ItemService.class);
        itemService.showTaokeItemDetailByItemId((Activity) mContext, new TradeProcessCallback() {
            @Override
            public void onFailure(int code, String msg) {
                // Only the order-query exception code gets the order-failure toast. Every other
                // failure code is shown to the user as a cancelled trade.
                if (code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
                    Toast.makeText(mContext, "确认交易订单失败", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "交易取消", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPaySuccess(TradeResult tradeResult) {

                // Each successful payment sends a Umeng event with value 1 under the same id
                // before the success toast.
                Map<String, String> map = new HashMap<>();
                map.put("collocation_buy_success", "collocation_buy_success");
                String eventID = "collocation_buy_success";
                MobclickAgent.onEventValue(mContext, eventID, map, 1);

                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
            }
        }, uiSettings, itemId, 1, null, taokeParams);
    }

    /**
     * Caches the views of both grid halves, so a recycled row skips the findViewById lookups.
     */
    private static class ViewHolder {
        ImageView mGoodsImg, mGoodsImg_se;
        TextView mGoodsPrice, mGoodsPrice_se;
        TextView mGoodsDescrible, mGoodsDescrible_se;
        LinearLayout mLayout2, mLayout2_se;
    }
}
