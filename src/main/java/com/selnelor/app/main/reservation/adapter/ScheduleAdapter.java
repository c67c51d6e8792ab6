/*
 * Fills a reservation grid made of row headers, column headers and price cells. The inflating
 * overrides build a ColTitleHolder, RowTitleHolder or CellHolder. The binding overrides take the
 * entity for a position and write its text, and skip any holder of another type. Each bound cell
 * carries its SubscribEntity as tag. Clicks go through CellClickListener to the listener given to
 * setCellClickListener, which must be set before a bound cell can be tapped.
 */
package com.selnelor.app.main.reservation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.ColTitleEntity;
import com.selnelor.app.main.index.entity.RowTitleEntity;
import com.selnelor.app.main.index.entity.SubscribEntity;

public final class ScheduleAdapter extends cn.zhouchaoyuan.excelpanel.a<RowTitleEntity, ColTitleEntity, SubscribEntity> {

	/**
	 * Kept for inflating the view returned by g, which has no parent to take a context from.
	 */
	private Context context;

	public ScheduleAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public RecyclerView.ViewHolder c(ViewGroup parent) {
		// Both header kinds share the title_column layout.
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.title_column, parent, false);
		return new ColTitleHolder(v);
	}

	@Override
	public RecyclerView.ViewHolder b(ViewGroup parent) {
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.title_column, parent, false);
		return new RowTitleHolder(v);
	}

	@Override
	public RecyclerView.ViewHolder a(ViewGroup parent) {
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.price_cell, parent, false);
		return new CellHolder(v);
	}

	@Override
	public View g() {
		// Inflated with a null root, so layout params from the XML root are not applied.
		return LayoutInflater.from(context).inflate(R.layout.title_column, null);
	}

	@Override
	public void c(RecyclerView.ViewHolder holder, int colPosition) {
		// The entity from d(colPosition) is written only when it is non-null and the holder is a
		// ColTitleHolder.
		ColTitleEntity col = d(colPosition);
		if (holder != null && holder instanceof ColTitleHolder && col != null) {
			ColTitleHolder colHolder = (ColTitleHolder) holder;
			colHolder.timeText.setText(col.getTime());
		}
	}

	@Override
	public void b(RecyclerView.ViewHolder holder, int rowPosition) {
		RowTitleEntity row = c(rowPosition);
		if (holder != null && holder instanceof RowTitleHolder && row != null) {
			RowTitleHolder rowHolder = (RowTitleHolder) holder;
			rowHolder.nameText.setText(row.getName());
		}
	}

	@Override
	public void a(RecyclerView.ViewHolder holder, int rowPosition, int colPosition) {
		// An empty cell clears what a recycled holder still shows.
		SubscribEntity subscribEntity = a(rowPosition, colPosition);
		// Holders are reused across positions. A cell with an entity therefore gets that entity as
		// its tag and a new listener bound to this row and column on every bind.
		if (holder != null && holder instanceof CellHolder && subscribEntity != null) {
			CellHolder cellHolder = (CellHolder) holder;
			cellHolder.priceText.setTag(subscribEntity);
			cellHolder.priceText.setOnClickListener(new CellClickListener(this, rowPosition, colPosition));
			// State is parsed as an integer. A value of 1 shows white 已售 on the subscribed
			// background; the listener is still attached. Any other value shows the price followed
			// by 元 in grey on the normal background.
			if (Integer.parseInt(subscribEntity.getState()) == 1) {
				cellHolder.priceText.setTextColor(Color.WHITE);
				cellHolder.priceText.setText("已售");
				cellHolder.priceText.setBackgroundResource(R.drawable.bg_price_subscribed);
			} else {
				cellHolder.priceText.setTextColor(Color.parseColor("#646464"));
				cellHolder.priceText.setText(subscribEntity.getPrice() + "元");
				cellHolder.priceText.setBackgroundResource(R.drawable.bg_price);
			}
		} else if (holder instanceof CellHolder) {
			CellHolder cellHolder = (CellHolder) holder;
			cellHolder.priceText.setTag(null);
			// With the listener removed, a tap on an empty cell reports nothing.
			cellHolder.priceText.setOnClickListener(null);
			cellHolder.priceText.setText("");
			cellHolder.priceText.setBackgroundResource(R.drawable.bg_price);
		}
	}

	/**
	 * Package-private so CellClickListener can read it; it stays null until setCellClickListener
	 * is called.
	 */
	OnCellClickListener cellClickListener;

	public void setCellClickListener(OnCellClickListener listener) {
		cellClickListener = listener;
	}
}
