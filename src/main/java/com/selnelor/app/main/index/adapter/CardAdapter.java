package com.selnelor.app.main.index.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.CardListEntity;

import java.util.List;

/**
 * 卡适配器
 */
public final class CardAdapter
        extends RecyclerView.Adapter {
    
    private List<CardListEntity.DataEntity.ListEntity> cards;
    private Context                                    context;
    
    /**
     * Three callbacks: the recharge button, the password button, and a tap on the whole row.
     * All must be non-null, because the click listeners call them without checks.
     */
    CardRechargeListener rechargeListener;
    CardPasswordListener passwordListener;
    OnItemClickListener positionListener;
    
    public CardAdapter(Context context,
                       List<CardListEntity.DataEntity.ListEntity> cards,
                       CardRechargeListener rechargeListener,
                       CardPasswordListener passwordListener,
                       OnItemClickListener positionListener) {
        super();
        this.context = context;
        this.cards = cards;
        this.rechargeListener = rechargeListener;
        this.passwordListener = passwordListener;
        this.positionListener = positionListener;
    }
    
    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        CardViewHolder cardVH = (CardViewHolder) holder;
        
        CardListEntity.DataEntity.ListEntity entity = cards.get(position);
        // Each setText takes the entity value as is; a non-String value would be taken as a
        // resource id.
        cardVH.expiry.setText(entity.getExpiry()); //设置有效期
        cardVH.title.setText(entity.getName());    //卡姓名
        cardVH.cardNumber.setText(entity.getCard_no());  //卡号
        cardVH.balance.setText(entity.getBalance());    //余额
        // The recharge and password buttons get the entity itself. The row tap receives only its
        // position, fixed at bind time.
        cardVH.rechargeButton.setOnClickListener(new CardRechargeClickListener(this, entity));
        cardVH.passwordButton.setOnClickListener(new CardPasswordClickListener(this, entity));
        cardVH.itemView.setOnClickListener(new CardPositionClickListener(this, position));
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_card, parent, false);
        return new CardViewHolder(this, view);
    }
}
