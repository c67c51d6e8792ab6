/*
 * Shows the list of matches for the stored area id. The list is requested from MatchApi with the
 * tag "match_list" on every onResume, and again whenever an AreaChangedEvent reports a change.
 * Each successful response replaces the RecyclerView adapter with a new MatchListAdapter. The
 * fragment is its own ResponseCallback, and it is registered with EventBus only between
 * onCreateView and onDestroyView.
 */
package com.selnelor.app.main.match.match;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selnelor.app.R;
import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.adapter.BottomSpaceDecoration;
import com.selnelor.app.main.index.event.AreaChangedEvent;
import com.selnelor.app.main.index.entity.MatchListEntity;
import com.selnelor.app.main.match.MatchApi;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.network2.ResponseCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MatchListFragment extends Fragment implements ResponseCallback {
    private RecyclerView recyclerView;

    @Override
    public final boolean dispatchResult(String body) {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void event(AreaChangedEvent areaChangedEvent) {
        if (areaChangedEvent.isChanged()) {
            String area_id = AppPrefs.getString2("area_id");
            MatchApi.getInstance();
            MatchApi.getMatchList(this, area_id, "match_list");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_match_list, viewGroup, false);
        // Registered here and unregistered in onDestroyView, so each view registers once.
        EventBus.getDefault().register(this);
        this.recyclerView = view.findViewById(R.id.rv_articles);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        getContext();
        // The bottom spacing is two density units, for example 6 pixels at density 3.0; the cast
        // drops any fraction.
        this.recyclerView.addItemDecoration(new BottomSpaceDecoration((int) (ApiUtils.getDensity() * 2.0f)));
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Kept after super.onDestroyView so events stop once the view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onFail(Exception exception) {
        exception.printStackTrace();
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResponse(Parcelable parcelable, int code, boolean fromNetwork, Object body) {
        // The cast assumes every response routed here is a MatchListEntity, and any code other
        // than 0 leaves the current list in place.
        MatchListEntity matchListEntity = (MatchListEntity) parcelable;
        if (matchListEntity.getCode() == 0) {
            MatchListAdapter matchListAdapter = new MatchListAdapter(getActivity(), matchListEntity.getData().getList());
            this.recyclerView.setAdapter(matchListAdapter);
            // The listener keeps the whole entity, so a tapped position indexes the same list the
            // adapter shows.
            matchListAdapter.setOnItemClickListener(new MatchItemOpenListener(this, matchListEntity));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        String area_id = AppPrefs.getString2("area_id");
        MatchApi.getInstance();
        MatchApi.getMatchList(this, area_id, "match_list");
    }
}
