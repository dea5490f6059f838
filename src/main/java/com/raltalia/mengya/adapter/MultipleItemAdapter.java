/*
 * Binds the card list to a grid where each row shows a card's title and a price with a yuan sign,
 * and only header rows get a coin count. The selected card lives on the activity, not in the
 * adapter, so every bind compares against it.
 */
package com.raltalia.mengya.adapter;

import android.view.View;

import com.github.library.BaseMultiItemQuickAdapter;
import com.github.library.BaseViewHolder;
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
public class MultipleItemAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    private final InputCoinsActivity activity;

    public MultipleItemAdapter(InputCoinsActivity context, List<MultipleItem> data) {
        super(data);
        activity = context;
        addItemType(MultipleItem.HEADER, R.layout.adapter_month_card);
        addItemType(MultipleItem.CONTENT, R.layout.adapter_recharge_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MultipleItem item) {
        // Both row types read the same card object from the item.
        InputCoinsBean.Cards card = item.info;
        helper.setText(R.id.card_title, card.getTitle());
        helper.setText(R.id.card_price, "¥" + card.getPrice());
        if (item.getItemType() == MultipleItem.HEADER) {
            helper.setText(R.id.card_coins, card.getIntegral() + "币");
        }
        // Compared by reference, so a card counts as selected only while it is the very object the
        // activity holds.
        helper.itemView.setSelected(card == activity.selectedCard);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.selectedCard = item.info;
                // Rebinds every row so that the old card loses its highlight and the new one gains
                // it.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getSpanSize(int position, int spanCount) {
        if (getItemViewType(position) == MultipleItem.HEADER) {
            // Header rows span the full width, e.g. 3 cells in a grid of 3; content rows keep the
            // base size.
            return spanCount;
        }
        return super.getSpanSize(position, spanCount);
    }
}
