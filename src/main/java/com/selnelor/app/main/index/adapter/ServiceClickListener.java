/*
 * Passes the position captured when a service row was bound to the adapter's listener, which is
 * looked up on the adapter at tap time.
 */
package com.selnelor.app.main.index.adapter;

import android.view.View;

final class ServiceClickListener implements View.OnClickListener {
    
    private ServiceAdapter adapter;
    private int position;
    
    ServiceClickListener(ServiceAdapter adapter,
            int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(position);
    }
}
