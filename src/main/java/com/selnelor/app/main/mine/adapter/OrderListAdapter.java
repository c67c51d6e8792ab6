/*
 * Shows the user's orders as list_item_order rows, each with a header, order number, time, amount
 * and status line. Each bind parses the order's numeric status string and uses it to choose the
 * status label and whether the cancel button, pay button and status icon are shown. It attaches
 * new cancel and pay listeners that hold the bound order. The cancel path later sets that order's
 * status to "2" and calls notifyDataSetChanged, so the next bind takes the cancelled branch.
 */
package com.selnelor.app.main.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.OrderListEntity;

import java.util.List;

public final class OrderListAdapter extends RecyclerView.Adapter {

    private List<OrderListEntity.DataEntity.ListEntity> entities;
    /**
     * Package-private because the pay listener, the cancel listener and the cancel callback read
     * it to start the pay screen and to show a toast.
     */
    Context context;

    public OrderListAdapter(Context context, List<OrderListEntity.DataEntity.ListEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(com.selnelor.app.R.layout.list_item_order, parent, false);
        return new OrderViewHolder(this, view);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderViewHolder vh = (OrderViewHolder) holder;

        OrderListEntity.DataEntity.ListEntity data = entities.get(position);
        String header = String.format(context.getResources().getString(R.string.order_header_text),
                data.getTitle());
        vh.header.setText(header);
        // The title text gets a fixed suffix character appended, while the header above passes the
        // plain title through order_header_text.
        vh.title.setText(data.getTitle() + "费");
        vh.orderSn.setText(data.getOrder_sn());
        vh.addTime.setText(data.getAdd_time());
        vh.money.setText(data.getMoney());
        // Integer.parseInt throws NumberFormatException for a null or non-integer status such as
        // "1.0". Only 0 shows the cancel button, pay button and icon, and 1, 2 and 3 hide all
        // three. Any other value gives empty text and does not change the three views' visibility.
        int status = Integer.parseInt(data.getStatus());
        String statusText = "";
        if (status == 0) {
            statusText = "待支付";
            statusText = String.format(context.getResources().getString(R.string.status_text),
                    statusText);
            vh.cancelButton.setVisibility(View.VISIBLE);
            vh.payButton.setVisibility(View.VISIBLE);
            vh.statusIcon.setVisibility(View.VISIBLE);
        } else if (status == 1) {
            statusText = "已支付";
            statusText = String.format(context.getResources().getString(R.string.status_text),
                    statusText);
            vh.cancelButton.setVisibility(View.GONE);
            vh.payButton.setVisibility(View.GONE);
            vh.statusIcon.setVisibility(View.GONE);
        } else if (status == 2) {
            statusText = "已取消";
            statusText = String.format(context.getResources().getString(R.string.status_text),
                    statusText);
            vh.cancelButton.setVisibility(View.GONE);
            vh.payButton.setVisibility(View.GONE);
            vh.statusIcon.setVisibility(View.GONE);
        } else if (status == 3) {
            statusText = "已消费";
            statusText = String.format(context.getResources().getString(R.string.status_text),
                    statusText);
            vh.cancelButton.setVisibility(View.GONE);
            vh.payButton.setVisibility(View.GONE);
            vh.statusIcon.setVisibility(View.GONE);
        }
        vh.statusText.setText(statusText);
        // New listeners are set on every bind because holders are recycled, and each listener must
        // carry the order this row now shows, not one from an earlier position.
        vh.cancelButton.setOnClickListener(new OrderListCancelListener(this, data));
        vh.payButton.setOnClickListener(new OrderListPayListener(this, data));
    }

    @Override public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }
}
