/*
 * Shows goods orders in a RecyclerView, one item_goods_list row per order. onCreateViewHolder
 * inflates a row and wraps it in a GoodsOrderViewHolder, which looks up its views once.
 * onBindViewHolder fills those views from the order at that position, and the order's status
 * decides the label and whether cancel, pay and icon show. Each bind attaches a fresh
 * GoodsCancelListener and GoodsPayListener holding that order. A successful cancel reply sets the
 * order's status to "2" and calls notifyDataSetChanged, so the next bind hides the buttons.
 */
package com.selnelor.app.main.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnelor.app.R;
import com.selnelor.app.main.index.sportmall.entity.MyGoodListEntity;

import java.util.List;

public final class GoodsOrderListAdapter extends RecyclerView.Adapter {

    /**
     * Package-visible because GoodsPayListener and GoodsCancelCallback read adapter.context to
     * start payment and to show the cancel toast.
     */
    Context context;
    private List<MyGoodListEntity.DataEntity.ListEntity> goods;

    public GoodsOrderListAdapter(Context context,List<MyGoodListEntity.DataEntity.ListEntity> goods){
        this.context = context;
        this.goods = goods;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so an adapter built before data arrives shows an empty
        // list instead of throwing.
        return goods == null ? 0 :goods.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates GoodsOrderViewHolder.
        GoodsOrderViewHolder viewHolder = (GoodsOrderViewHolder) holder;

        MyGoodListEntity.DataEntity.ListEntity good = goods.get(position);

        viewHolder.tvTitle.setText(good.getTitle());

        viewHolder.tvOrderSn.setText(good.getOrder_sn());
        viewHolder.tvDate.setText(good.getAdd_time());
        viewHolder.tvPrice.setText(good.getMoney());
        String goodsText = String.format(context.getResources().getString(R.string.str_goods_format),good.getGoods());
        viewHolder.tvGoods.setText(goodsText);

        // status: 0 awaiting payment, 1 paid, 2 cancelled, 3 consumed
        String status = "";
        // parseInt throws NumberFormatException on a null or non-numeric status. A number outside
        // 0–3 leaves the label empty and leaves cancel, pay and icon visibility as the last bind
        // of this recycled holder set it.
        int status_i = Integer.parseInt(good.getStatus());
        if (status_i == 0) {
            status = String.format(context.getResources().getString(R.string.str_goods_order_status_format), "待支付");
            viewHolder.tvCancel.setVisibility(View.VISIBLE);
            viewHolder.tvPay.setVisibility(View.VISIBLE);
            viewHolder.ivIcon.setVisibility(View.VISIBLE);
        } else if (status_i == 1) {
            status = String.format(context.getResources().getString(R.string.str_goods_order_status_format), "已支付");
            viewHolder.tvCancel.setVisibility(View.GONE);
            viewHolder.tvPay.setVisibility(View.GONE);
            viewHolder.ivIcon.setVisibility(View.GONE);
        } else if (status_i == 2) {
            status = String.format(context.getResources().getString(R.string.str_goods_order_status_format), "已取消");
            viewHolder.tvCancel.setVisibility(View.GONE);
            viewHolder.tvPay.setVisibility(View.GONE);
            viewHolder.ivIcon.setVisibility(View.GONE);
        }else  if (status_i==3){
            status = String.format(context.getResources().getString(R.string.str_goods_order_status_format), "已消费");
            viewHolder.tvCancel.setVisibility(View.GONE);
            viewHolder.tvPay.setVisibility(View.GONE);
            viewHolder.ivIcon.setVisibility(View.GONE);
        }
        viewHolder.tvStatus.setText(status);
        // New listeners are made on every bind, so a recycled holder's buttons act on the order
        // now at this position, not on the one it showed before.
        viewHolder.tvCancel.setOnClickListener(new GoodsCancelListener(this,good));
        viewHolder.tvPay.setOnClickListener(new GoodsPayListener(this,good));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_list,parent,false);
        return new GoodsOrderViewHolder(this,view);
    }
}
