/*
 * Opens MatchDetailActivity for a tapped match. It passes the article id, registration deadline
 * and page url of that entry, taken from the response the list was built from.
 */
package com.selnelor.app.main.match.match;

import android.content.Intent;

import com.selnelor.app.main.index.entity.MatchListEntity;

final class MatchItemOpenListener implements OnItemClickCallback {
    private MatchListFragment fragment;
    private MatchListEntity entity;

    MatchItemOpenListener(MatchListFragment matchListFragment, MatchListEntity matchListEntity) {
        this.fragment = matchListFragment;
        this.entity = matchListEntity;
    }

    @Override
    public final void onItemClick(int position) {
        // The fragment must still be attached, because getActivity() supplies both the Intent's
        // context and the activity that starts it.
        Intent intent = new Intent(this.fragment.getActivity(), MatchDetailActivity.class);
        // The three extras use the same position, so the list must not change between binding and
        // tapping.
        intent.putExtra("article_id", this.entity.getData().getList().get(position).getArticle_id());
        intent.putExtra("getBaomingjiezhi_time", this.entity.getData().getList().get(position).getBaomingjiezhi_time());
        intent.putExtra("url", this.entity.getData().getList().get(position).getUrl());
        this.fragment.getActivity().startActivity(intent);
    }
}
