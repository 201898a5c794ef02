package app.di;

import app.database.AppDao;
import app.database.DatabaseDao;
import app.database.EntryDao;
import app.vod.EventCache;
import app.database.ItemDao;
import app.database.RecordDao;
import app.database.TableDao;
import app.vod.VodDao;
import eu.obvano.data.database.AppDatabase;

public final class CacheModuleConfig extends ke.i_2 implements je.l_2 {

    public static final CacheModuleConfig INSTANCE = new CacheModuleConfig();

    public CacheModuleConfig() {
        super(1);
    }

    @Override
    public final Object b(Object obj) {
        ig.a_2 module = (ig.a_2) obj;
        a9.f_2.f(module, "$this$module");
        DatabaseDefinition databaseDefinition = DatabaseDefinition.INSTANCE;
        kg.b_2 rootQualifier = lg.a_2.f;
        gg.d_2 singleFactory = android.support.v4.media.a_2.a(new fg.a_2<>(rootQualifier, ke.s_2.a(AppDatabase.class), null, databaseDefinition, 1), module);
        // Singletons created at start are also kept in the module's eager list
        if (module.a) {
            module.c.add(singleFactory);
        }
        AppDatabaseDaoDefinition appDaoDefinition = AppDatabaseDaoDefinition.INSTANCE;
        gg.d_2 singleFactory2 = android.support.v4.media.a_2.a(new fg.a_2<>(rootQualifier, ke.s_2.a(AppDao.class), null, appDaoDefinition, 1), module);
        if (module.a) {
            module.c.add(singleFactory2);
        }
        AppDatabaseTableDefinition tableDaoDefinition = AppDatabaseTableDefinition.INSTANCE;
        gg.d_2 singleFactory3 = android.support.v4.media.a_2.a(new fg.a_2<>(rootQualifier, ke.s_2.a(TableDao.class), null, tableDaoDefinition, 1), module);
        if (module.a) {
            module.c.add(singleFactory3);
        }
        DatabaseDaoDefinition databaseDaoDefinition = DatabaseDaoDefinition.INSTANCE;
        gg.d_2 singleFactory4 = android.support.v4.media.a_2.a(new fg.a_2<>(rootQualifier, ke.s_2.a(DatabaseDao.class), null, databaseDaoDefinition, 1), module);
        if (module.a) {
            module.c.add(singleFactory4);
        }
        EventCacheProvider eventCacheDefinition = EventCacheProvider.INSTANCE;
        gg.d_2 singleFactory5 = android.support.v4.media.a_2.a(new fg.a_2<>(rootQualifier, ke.s_2.a(EventCache.class), null, eventCacheDefinition, 1), module);
        if (module.a) {
            module.c.add(singleFactory5);
        }
        ItemDaoDefinition itemDaoDefinition = ItemDaoDefinition.INSTANCE;
        gg.d_2 singleFactory6 = android.support.v4.media.a_2.a(new fg.a_2<>(rootQualifier, ke.s_2.a(ItemDao.class), null, itemDaoDefinition, 1), module);
        if (module.a) {
            module.c.add(singleFactory6);
        }
        EntryDaoDefinition entryDaoDefinition = EntryDaoDefinition.INSTANCE;
        gg.d_2 singleFactory7 = android.support.v4.media.a_2.a(new fg.a_2<>(rootQualifier, ke.s_2.a(EntryDao.class), null, entryDaoDefinition, 1), module);
        if (module.a) {
            module.c.add(singleFactory7);
        }
        RecordDaoDefinition recordDaoDefinition = RecordDaoDefinition.INSTANCE;
        gg.d_2 singleFactory8 = android.support.v4.media.a_2.a(new fg.a_2<>(rootQualifier, ke.s_2.a(RecordDao.class), null, recordDaoDefinition, 1), module);
        if (module.a) {
            module.c.add(singleFactory8);
        }
        VodDaoDefinition vodDaoDefinition = VodDaoDefinition.INSTANCE;
        gg.d_2 singleFactory9 = android.support.v4.media.a_2.a(new fg.a_2<>(rootQualifier, ke.s_2.a(VodDao.class), null, vodDaoDefinition, 1), module);
        if (module.a) {
            module.c.add(singleFactory9);
        }
        return xd.j_2.a;
    }
}
