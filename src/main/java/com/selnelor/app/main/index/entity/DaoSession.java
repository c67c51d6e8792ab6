/*
 * Builds the per-session DAOs for the ticket, goods and area tables from the schema-wide config
 * map that DaoMaster.newSession passes in. The constructor clones each shared DaoConfig, gives the
 * clone an identity scope of the requested type, wraps it in a DAO and registers that DAO under
 * its entity class. clear empties the three scopes, and the getters return the DAOs built once in
 * the constructor.
 */
package com.selnelor.app.main.index.entity;

import com.selnelor.app.main.index.sportmall.entity.GoodsEntity;
import com.selnelor.app.main.index.sportmall.entity.GoodsEntityDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per table, each with its own identity scope for this session.
 * Written by hand in the form greenDAO 3.2.2 generates.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig ticketEntityDaoConfig;
    private final DaoConfig goodsEntityDaoConfig;
    private final DaoConfig areaEntityDaoConfig;

    private final TicketEntityDao ticketEntityDao;
    private final GoodsEntityDao goodsEntityDao;
    private final AreaEntityDao areaEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope rather than setting one on the config
        // held in the shared map. If a DAO class was not registered in DaoMaster, get returns null
        // and the clone call throws a NullPointerException.
        ticketEntityDaoConfig = daoConfigMap.get(TicketEntityDao.class).clone();
        ticketEntityDaoConfig.initIdentityScope(type);

        goodsEntityDaoConfig = daoConfigMap.get(GoodsEntityDao.class).clone();
        goodsEntityDaoConfig.initIdentityScope(type);

        areaEntityDaoConfig = daoConfigMap.get(AreaEntityDao.class).clone();
        areaEntityDaoConfig.initIdentityScope(type);

        ticketEntityDao = new TicketEntityDao(ticketEntityDaoConfig, this);
        goodsEntityDao = new GoodsEntityDao(goodsEntityDaoConfig, this);
        areaEntityDao = new AreaEntityDao(areaEntityDaoConfig, this);

        // Maps each entity class to its DAO so the session's generic entity methods can pick the
        // right table from an object's class.
        registerDao(TicketEntity.class, ticketEntityDao);
        registerDao(GoodsEntity.class, goodsEntityDao);
        registerDao(AreaEntity.class, areaEntityDao);
    }

    /**
     * Empties the cached entities in all three identity scopes so later loads read rows from the
     * database again. The rows themselves are left untouched.
     */
    public void clear() {
        ticketEntityDaoConfig.clearIdentityScope();
        goodsEntityDaoConfig.clearIdentityScope();
        areaEntityDaoConfig.clearIdentityScope();
    }

    public TicketEntityDao getTicketEntityDao() {
        return ticketEntityDao;
    }

    public GoodsEntityDao getGoodsEntityDao() {
        return goodsEntityDao;
    }

    public AreaEntityDao getAreaEntityDao() {
        return areaEntityDao;
    }

}
