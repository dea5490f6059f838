package com.raltalia.mengya.adapter;

import android.view.View;

import com.github.library.a_2;
import com.github.library.c_2;
import com.raltalia.mengya.R;
import com.raltalia.mengya.bean.InputCoinsBean;
import com.raltalia.mengya.bean.MultipleItem;
import com.raltalia.mengya.ui.activity.InputCoinsActivity;

import java.util.List;

/**
 * 充值卡列表: month cards (MultipleItem.HEADER) take a whole row of the grid, recharge cards
 * (MultipleItem.CONTENT) one cell. Tapping a card makes it the activity's selectedCard, which the
 * pay button reads, and marks it as selected.
 */
public class MultipleItemAdapter extends a_2<MultipleItem, c_2> {

    private final InputCoinsActivity activity;

    public MultipleItemAdapter(InputCoinsActivity context, List<MultipleItem> data) {
        super(data);
        activity = context;
        a(MultipleItem.HEADER, R.layout.adapter_month_card);
        a(MultipleItem.CONTENT, R.layout.adapter_recharge_card);
    }

    @Override
    protected void a(c_2 helper, final MultipleItem item) {
        InputCoinsBean.Cards card = item.info;
        helper.a(R.id.card_title, card.getTitle());
        helper.a(R.id.card_price, "¥" + card.getPrice());
        if (item.getItemType() == MultipleItem.HEADER) {
            helper.a(R.id.card_coins, card.getIntegral() + "币");
        }
        helper.itemView.setSelected(card == activity.selectedCard);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.selectedCard = item.info;
                c();
            }
        });
    }

    @Override
    public int getSpanSize(int position, int spanCount) {
        if (getItemViewType(position) == MultipleItem.HEADER) {
            return spanCount;
        }
        return super.getSpanSize(position, spanCount);
    }
}
