/*
 * Shows selectable cards from list_item_coupon, each with a balance and a name, drawing selected
 * rows with one background and white text and other rows with another background and dark gray
 * text. With a single card, that card is drawn as selected and a tap goes to CouponClickListener.
 * With several cards, each card's own click flag decides the look, and a tap goes to
 * CardSelectListener, which receives this adapter, the holder, the position and the card.
 */
package com.selnelor.app.main.index.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.BeforClassEntity;

import java.util.List;

/*
  卡数据适配器
 */
public final class CouponAdapter extends RecyclerView.Adapter{


    List<BeforClassEntity.DataEntity.CardEntity> cards;

    Context context;
    /**
     * Set through setListener and null until then.
     */
    OnItemClickListener listener;
    /**
     * Index of the selected row, starting at the first. It is package-private, so classes in this
     * package, such as the click listeners, can reach it.
     */
    int selectedPosition = 0;

    public CouponAdapter(Context context,List<BeforClassEntity.DataEntity.CardEntity> cards) {
        this.context = context;
        this.cards = cards;
    }


    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return cards == null ? 0 : cards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CouponViewHolder cardViewHolder = (CouponViewHolder) holder;
        BeforClassEntity.DataEntity.CardEntity card = cards.get(position);

        cardViewHolder.priceText.setText("余额:" + card.getBalance());
        cardViewHolder.nameText.setText("卡号:" + card.getName());

        cardViewHolder.container.setBackgroundResource(R.drawable.bg_card_normal);
        // Colours come from string resources parsed by Color.parseColor, so dark_gray and white
        // must hold colour strings such as a #RRGGBB value, or binding throws
        // IllegalArgumentException.
        cardViewHolder.priceText.setTextColor(Color.parseColor(context.getString(R.string.dark_gray)));
        cardViewHolder.nameText.setTextColor(Color.parseColor(context.getString(R.string.dark_gray)));
        cardViewHolder.remarkText.setTextColor(Color.parseColor(context.getString(R.string.dark_gray)));

        // A lone card is drawn as selected whatever its click flag holds.
        if(cards.size() == 1){
            cardViewHolder.container.setBackgroundResource(R.drawable.bg_card_selected);
            cardViewHolder.nameText.setTextColor(Color.parseColor(context.getString(R.string.white)));
            cardViewHolder.priceText.setTextColor(Color.parseColor(context.getString(R.string.white)));
            cardViewHolder.remarkText.setTextColor(Color.parseColor(context.getString(R.string.white)));
            // 设置点击事件
            cardViewHolder.itemView.setOnClickListener(new CouponClickListener(this, position));
        }else{
            // With several cards the look follows each card's own flag. For example, if only the
            // third card's flag is true, that row is white on the selected background and the
            // others are dark gray on the normal one.
            boolean isClick = card.isClick();
            // CardSelectListener updates the flags and selectedPosition.
            cardViewHolder.itemView.setOnClickListener(new CardSelectListener(this,cardViewHolder,position,card));
            if(!isClick){
                cardViewHolder.container.setBackgroundResource(R.drawable.bg_card_normal);
                cardViewHolder.nameText.setTextColor(Color.parseColor(context.getString(R.string.dark_gray)));
                cardViewHolder.priceText.setTextColor(Color.parseColor(context.getString(R.string.dark_gray)));
                cardViewHolder.remarkText.setTextColor(Color.parseColor(context.getString(R.string.dark_gray)));
            }else{
                cardViewHolder.container.setBackgroundResource(R.drawable.bg_card_selected);
                cardViewHolder.nameText.setTextColor(Color.parseColor(context.getString(R.string.white)));
                cardViewHolder.priceText.setTextColor(Color.parseColor(context.getString(R.string.white)));
                cardViewHolder.remarkText.setTextColor(Color.parseColor(context.getString(R.string.white)));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_coupon, parent, false);
        return new CouponViewHolder(this, view);
    }
}
