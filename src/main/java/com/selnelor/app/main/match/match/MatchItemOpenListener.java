package com.selnelor.app.main.match.match;

import android.content.Intent;

import com.selnelor.app.main.index.entity.MatchListEntity;

/**
 * Opens match details for the tapped row, reading from the entity the adapter was built with.
 */
final class MatchItemOpenListener implements OnItemClickCallback {
    private MatchListFragment fragment;
    private MatchListEntity entity;

    MatchItemOpenListener(MatchListFragment matchListFragment, MatchListEntity matchListEntity) {
        this.fragment = matchListFragment;
        this.entity = matchListEntity;
    }

    @Override
    public final void onItemClick(int i) {
        Intent intent = new Intent(this.fragment.getActivity(), MatchDetailActivity.class);
        // The three extras use the same index i, so the list must not change between binding and
        // tapping.
        intent.putExtra("article_id", ((MatchListEntity.DataEntity.ListEntity) this.entity.getData().getList().get(i)).getArticle_id());
        intent.putExtra("getBaomingjiezhi_time", ((MatchListEntity.DataEntity.ListEntity) this.entity.getData().getList().get(i)).getBaomingjiezhi_time());
        intent.putExtra("url", ((MatchListEntity.DataEntity.ListEntity) this.entity.getData().getList().get(i)).getUrl());
        this.fragment.getActivity().startActivity(intent);
    }
}
