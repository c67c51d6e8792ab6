/*
 * Process-wide access point to the local database "selnelor_db", covering tickets, cart goods and
 * areas. Each method builds a new DaoMaster and DaoSession over a readable or writable database
 * from the one shared open helper, then makes a single DAO call. No session is kept between calls.
 * Callers obtain the object through getInstance, and the Context given on the first call is the
 * one kept for its whole life.
 */
package com.selnelor.app.main.index.sportmall;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.selnelor.app.main.index.entity.AreaEntity;
import com.selnelor.app.main.index.entity.DaoMaster;
import com.selnelor.app.main.index.entity.DaoSession;
import com.selnelor.app.main.index.entity.TicketEntity;
import com.selnelor.app.main.index.entity.TicketEntityDao;
import com.selnelor.app.main.index.sportmall.entity.GoodsEntity;
import com.selnelor.app.main.index.sportmall.entity.GoodsEntityDao;

import java.util.List;

public class AppDatabase {

    /**
     * Set once and then reused; the context passed on any later getInstance call is ignored.
     */
    private static AppDatabase instance;

    private Context context;
    private DaoMaster.DevOpenHelper helper;


    /**
     * Private, so getInstance is the only way to build one; the helper is created here with the
     * fixed database name.
     */
    private AppDatabase(Context context) {
        this.context = context;
        helper = new DaoMaster.DevOpenHelper(context, "selnelor_db", null);
    }

    /**
     * The outer null check skips locking once the instance exists, and the inner check inside the
     * lock stops two racing threads from each building one.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = new AppDatabase(context);
                }
            }
        }
        return instance;
    }

    /**
     * Rebuilds the helper with the same name if it is null, then asks it for a writable database;
     * getReadableDb below does the same for reads.
     */
    private SQLiteDatabase getWritableDb() {
        if (helper == null) {
            helper = new DaoMaster.DevOpenHelper(context, "selnelor_db", null);
        }
        return helper.getWritableDatabase();
    }

    private SQLiteDatabase getReadableDb() {
        if (helper == null) {
            helper = new DaoMaster.DevOpenHelper(context, "selnelor_db", null);
        }
        return helper.getReadableDatabase();
    }

    //#########################门票数据操作 开始###############################

    /**
     * 根据门票id查询门票
     */
    public final List<TicketEntity> queryTicketsById(String id) {
        // Each call wraps the current database in a new DaoMaster and session, so no session state
        // carries over from one call to the next.
        DaoSession session = new DaoMaster(getReadableDb()).newSession();
        // The filter matches on the Ticket_id column, so the result holds every matching row and
        // is empty when none match.
        List<TicketEntity> tickets = session.getTicketEntityDao().queryBuilder()
                .where(TicketEntityDao.Properties.Ticket_id.eq(id)).list();
        return tickets;
    }

    /**
     * 查询所有门票
     */
    public final List<TicketEntity> queryAllTickets() {
        DaoSession session = new DaoMaster(getReadableDb()).newSession();
        return session.getTicketEntityDao().queryBuilder().list();
    }

    /**
     * 插入1个门票
     */
    public final void insertTicket(TicketEntity ticketEntity) {
        DaoSession session = new DaoMaster(getWritableDb()).newSession();
        session.getTicketEntityDao().insert(ticketEntity);
    }

    /**
     * 更新1个门票
     */
    public final void updateTicket(TicketEntity ticketEntity) {
        DaoSession session = new DaoMaster(getWritableDb()).newSession();
        session.getTicketEntityDao().update(ticketEntity);
    }

    /**
     * 删除1个门票
     */
    public final void deleteTicket(TicketEntity ticketEntity) {
        DaoSession session = new DaoMaster(getWritableDb()).newSession();
        session.getTicketEntityDao().delete(ticketEntity);
    }

    /**
     * 清空门票
     */
    public final void clearTickets() {
        DaoSession session = new DaoMaster(getWritableDb()).newSession();
        session.getTicketEntityDao().deleteAll();
    }


    //#########################门票数据操作 结束###############################

    //##################商品数据操作 开始###########################

    /**
     * 根据商品id查询商品
     */
    public final List<GoodsEntity> queryGoodsById(String id) {
        DaoSession session = new DaoMaster(getReadableDb()).newSession();
        List<GoodsEntity> goods = session.getGoodsEntityDao().queryBuilder()
                .where(GoodsEntityDao.Properties.Goods_id.eq(id)).list();
        return goods;
    }

    /**
     * 查询所有商品
     */
    public final List<GoodsEntity> queryAllGoods() {
        DaoSession session = new DaoMaster(getReadableDb()).newSession();
        return session.getGoodsEntityDao().queryBuilder().list();
    }

    /**
     * 插入1个商品
     */
    public final void insertGoods(GoodsEntity goodsEntity) {
        DaoSession session = new DaoMaster(getWritableDb()).newSession();
        // Callers are expected to check first whether the goods id is already stored;
        // GoodsDetailDialog does this and calls updateGoods for a repeat item.
        session.getGoodsEntityDao().insert(goodsEntity);
    }


    /**
     * 更新1个商品
     */
    public final void updateGoods(GoodsEntity goodsEntity) {
        DaoSession session = new DaoMaster(getWritableDb()).newSession();
        // The update finds its row by the entity's key, which is why GoodsDetailDialog copies the
        // stored row's id into the entity before calling this.
        session.getGoodsEntityDao().update(goodsEntity);
    }

    /**
     * 删除1个商品
     */
    public final void deleteGoods(GoodsEntity goodsEntity) {
        DaoSession session = new DaoMaster(getWritableDb()).newSession();
        session.getGoodsEntityDao().delete(goodsEntity);
    }

    /**
     * 清空商品
     */
    public final void clearGoods() {
        DaoSession session = new DaoMaster(getWritableDb()).newSession();
        // Removes every cart row; SportMallActivity calls this once an order has been created
        // successfully.
        session.getGoodsEntityDao().deleteAll();
    }

//##################商品数据操作 结束###########################

    //##################地区数据操作 开始###########################

    /**
     * 批量插入地区
     */
    public final void insertAreas(List<AreaEntity> areaEntityList) {
        // A null or empty list returns at once without opening a session; otherwise insertInTx
        // adds every area within one transaction.
        if (null != areaEntityList && !areaEntityList.isEmpty()) {
            DaoSession session = new DaoMaster(getWritableDb()).newSession();
            session.getAreaEntityDao().insertInTx(areaEntityList);
        }
    }


    /**
     * 查询所有地区
     */
    public final List<AreaEntity> queryAllAreas() {
        DaoSession session = new DaoMaster(getReadableDb()).newSession();
        return session.getAreaEntityDao().queryBuilder().list();
    }

    /**
     * 清空地区
     */
    public final void clearAreas() {
        DaoSession session = new DaoMaster(getWritableDb()).newSession();
        session.getAreaEntityDao().deleteAll();
    }
    //##################地区数据操作 结束###########################
}
