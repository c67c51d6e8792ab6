/*
 * Item-click handler for match results in search. It opens MatchDetailActivity for the tapped
 * match and copies three of that match's fields into the intent.
 */
package com.selnelor.app.main.index.activity;

import android.content.Intent;

import com.selnelor.app.main.index.entity.MatchListEntity;
import com.selnelor.app.main.match.match.MatchDetailActivity;
import com.selnelor.app.main.match.match.OnItemClickCallback;

final class SearchMatchItemListener implements OnItemClickCallback {
    private SearchActivity searchActivity;
    private MatchListEntity matchList;

    SearchMatchItemListener(SearchActivity searchActivity, MatchListEntity matchList) {
        this.searchActivity = searchActivity;
        this.matchList = matchList;
    }

    @Override
    public final void onItemClick(int position) {
        Intent intent = new Intent(searchActivity, MatchDetailActivity.class);
        // Each extra repeats the list lookup for the same position. The keys article_id, url and
        // getBaomingjiezhi_time are the names the detail screen must read.
        intent.putExtra("article_id", matchList.getData().getList().get(position).getArticle_id());
        intent.putExtra("url", matchList.getData().getList().get(position).getUrl());
        intent.putExtra("getBaomingjiezhi_time", matchList.getData().getList().get(position).getBaomingjiezhi_time());
        searchActivity.startActivity(intent);
    }
}
