/*
 * Builds the query parameters for the sports list and the stadium list and hands them to
 * ApiUtils.request, together with the callback, the tag and the entity class to parse into. Both
 * requests read the area id from AppPrefs under area_id. Any exception thrown while building or
 * sending is printed and swallowed.
 */
package com.selnelor.app.main.reservation;

import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.entity.ReservationEntity;
import com.selnelor.app.main.index.entity.SportListEntity;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.api.MapBuilder;
import com.selnelor.app.network2.ResponseCallback;

public final class ReservationRequest {

	private ReservationRequest() {}

	/**
	 * Created on the first getInstance call; the loading methods are static, so the instance holds
	 * no state.
	 */
	private static ReservationRequest instance = null;
	public static ReservationRequest getInstance() {
		if (instance == null) {
			instance = new ReservationRequest();
		}
		return instance;
	}

	public static void loadSports(ResponseCallback callback, String tag) {
		try {
			String areaId = AppPrefs.getString2("area_id");
			MapBuilder<String, String> params = new MapBuilder<>();
			params.put("area_id", areaId);
			ApiUtils.request(ApiEndpoint.sports, params.getMap(), callback, SportListEntity.class, tag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds sport_id and date to the area id, and the response is parsed as ReservationEntity
	 * instead of SportListEntity.
	 */
	public static void loadStadiums(ResponseCallback callback, String sportId, String date, String tag) {
		try {
			MapBuilder<String, String> params = new MapBuilder<>();
			params.put("area_id", AppPrefs.getString2("area_id"));
			params.put("sport_id", sportId);
			params.put("date", date);
			ApiUtils.request(ApiEndpoint.stadium, params.getMap(), callback, ReservationEntity.class, tag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
