/*
 * Holds one DAO per entity for a single unit of work against the database. The constructor copies
 * each DaoConfig from the master's map, gives the copy its own identity scope of the requested
 * type, builds the DAO on it with this session, and registers the DAO under its entity class so
 * the session's generic entity calls reach the right DAO. clear() empties those per-session
 * caches, and the getters hand out the DAOs built here.
 */
package com.sollator.sdk.greendao;

import com.sollator.sdk.databean.CardpakageMine;
import com.sollator.sdk.databean.DeviceInfo;
import com.sollator.sdk.databean.DownFateBean;
import com.sollator.sdk.databean.DryerModelBean;
import com.sollator.sdk.databean.EleModelBean;
import com.sollator.sdk.databean.MsgPush;
import com.sollator.sdk.databean.WashingModelInfo;
import com.sollator.sdk.databean.WaterRateInfo;
import com.sollator.sdk.entitydao.ConsumeGreenInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; each holds the identity-scope cache its DAO
     * reads and writes.
     */
    private final DaoConfig ConsumeGreenInfoDaoConfig;
    private final DaoConfig cardpakageMineDaoConfig;
    private final DaoConfig deviceInfoDaoConfig;
    private final DaoConfig downFateBeanDaoConfig;
    private final DaoConfig dryerModelBeanDaoConfig;
    private final DaoConfig eleModelBeanDaoConfig;
    private final DaoConfig msgPushDaoConfig;
    private final DaoConfig washingModelInfoDaoConfig;
    private final DaoConfig waterRateInfoDaoConfig;

    private final CardpakageMineDao cardpakageMineDao;
    private final DeviceInfoDao deviceInfoDao;
    private final DownFateBeanDao downFateBeanDao;
    private final DryerModelBeanDao dryerModelBeanDao;
    private final EleModelBeanDao eleModelBeanDao;
    private final MsgPushDao msgPushDao;
    private final WashingModelInfoDao washingModelInfoDao;
    private final WaterRateInfoDao waterRateInfoDao;
    private final ConsumeGreenInfoDao consumeGreenInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must contain every DAO class registered in DaoMaster, or get returns null and
        // clone throws; cloning matters because the master's map is shared by every session it
        // creates, and without it sessions would share one cache.
        cardpakageMineDaoConfig = daoConfigMap.get(CardpakageMineDao.class).clone();
        // The type decides whether this config gets a cache at all; with Session each session
        // keeps its own key-to-object map.
        cardpakageMineDaoConfig.initIdentityScope(type);

        deviceInfoDaoConfig = daoConfigMap.get(DeviceInfoDao.class).clone();
        deviceInfoDaoConfig.initIdentityScope(type);

        downFateBeanDaoConfig = daoConfigMap.get(DownFateBeanDao.class).clone();
        downFateBeanDaoConfig.initIdentityScope(type);

        dryerModelBeanDaoConfig = daoConfigMap.get(DryerModelBeanDao.class).clone();
        dryerModelBeanDaoConfig.initIdentityScope(type);

        eleModelBeanDaoConfig = daoConfigMap.get(EleModelBeanDao.class).clone();
        eleModelBeanDaoConfig.initIdentityScope(type);

        msgPushDaoConfig = daoConfigMap.get(MsgPushDao.class).clone();
        msgPushDaoConfig.initIdentityScope(type);

        washingModelInfoDaoConfig = daoConfigMap.get(WashingModelInfoDao.class).clone();
        washingModelInfoDaoConfig.initIdentityScope(type);

        waterRateInfoDaoConfig = daoConfigMap.get(WaterRateInfoDao.class).clone();
        waterRateInfoDaoConfig.initIdentityScope(type);

        ConsumeGreenInfoDaoConfig = daoConfigMap.get(ConsumeGreenInfoDao.class).clone();
        ConsumeGreenInfoDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config is initialised, and each receives this session so
        // it can reach the session's other DAOs.
        cardpakageMineDao = new CardpakageMineDao(cardpakageMineDaoConfig, this);
        deviceInfoDao = new DeviceInfoDao(deviceInfoDaoConfig, this);
        downFateBeanDao = new DownFateBeanDao(downFateBeanDaoConfig, this);
        dryerModelBeanDao = new DryerModelBeanDao(dryerModelBeanDaoConfig, this);
        eleModelBeanDao = new EleModelBeanDao(eleModelBeanDaoConfig, this);
        msgPushDao = new MsgPushDao(msgPushDaoConfig, this);
        washingModelInfoDao = new WashingModelInfoDao(washingModelInfoDaoConfig, this);
        waterRateInfoDao = new WaterRateInfoDao(waterRateInfoDaoConfig, this);
        consumeGreenInfoDao = new ConsumeGreenInfoDao(ConsumeGreenInfoDaoConfig, this);;

        // Maps entity classes to DAOs so session-level calls such as insert(entity) or load(Class,
        // key) can pick the DAO from the entity's class; a class with no entry here cannot be used
        // through those calls.
        registerDao(CardpakageMine.class, cardpakageMineDao);
        registerDao(DeviceInfo.class, deviceInfoDao);
        registerDao(DownFateBean.class, downFateBeanDao);
        registerDao(DryerModelBean.class, dryerModelBeanDao);
        registerDao(EleModelBean.class, eleModelBeanDao);
        registerDao(MsgPush.class, msgPushDao);
        registerDao(WashingModelInfo.class, washingModelInfoDao);
        registerDao(WaterRateInfo.class, waterRateInfoDao);
        registerDao(ConsumeGreenInfo.class, consumeGreenInfoDao);;
    }
    
    /**
     * Empties every identity scope, so later loads read rows from the database again instead of
     * returning cached objects; objects handed out before this call are no longer the instances
     * later loads return.
     */
    public void clear() {
        cardpakageMineDaoConfig.clearIdentityScope();
        deviceInfoDaoConfig.clearIdentityScope();
        downFateBeanDaoConfig.clearIdentityScope();
        dryerModelBeanDaoConfig.clearIdentityScope();
        eleModelBeanDaoConfig.clearIdentityScope();
        msgPushDaoConfig.clearIdentityScope();
        washingModelInfoDaoConfig.clearIdentityScope();
        waterRateInfoDaoConfig.clearIdentityScope();
        ConsumeGreenInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO created in the constructor; each getter yields the same instance for the
     * whole life of the session.
     */
    public CardpakageMineDao getCardpakageMineDao() {
        return cardpakageMineDao;
    }

    public ConsumeGreenInfoDao getConsumeGreenInfoDao(){
        return consumeGreenInfoDao;
    }

    public DeviceInfoDao getDeviceInfoDao() {
        return deviceInfoDao;
    }

    public DownFateBeanDao getDownFateBeanDao() {
        return downFateBeanDao;
    }

    public DryerModelBeanDao getDryerModelBeanDao() {
        return dryerModelBeanDao;
    }

    public EleModelBeanDao getEleModelBeanDao() {
        return eleModelBeanDao;
    }

    public MsgPushDao getMsgPushDao() {
        return msgPushDao;
    }

    public WashingModelInfoDao getWashingModelInfoDao() {
        return washingModelInfoDao;
    }

    public WaterRateInfoDao getWaterRateInfoDao() {
        return waterRateInfoDao;
    }

}
