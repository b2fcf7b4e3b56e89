/*
 * Builds the one shared xUtils database configuration, named "KingReading" at version 1, with
 * transactions allowed and debug logging on. DAO classes get the DbUtils handle through
 * getDataBaseConfig(context).getdb().
 */
package com.king.reading.dao;

import android.content.Context;
import android.util.Log;

import com.lidroid.xutils.DbUtils;

public class DataBaseConfig {
	private static final String TAG = "DataBaseConfig";
	
	private DbUtils.DaoConfig dc;
	public static DbUtils db;
	public static DataBaseConfig dataBaseConfig;
	
	
	public static DataBaseConfig getDataBaseConfig(Context context){
		// Lazy creation without locking; only the context of the first caller is used, and later
		// contexts are ignored.
		if(dataBaseConfig==null){
			dataBaseConfig=new DataBaseConfig(context);
		}
		return dataBaseConfig;
	}
	
	/**
	 * 构造函数
	 * */
	public DataBaseConfig(Context aContext)
	{		
		dc=new DbUtils.DaoConfig(aContext);
		dc.setDbName("KingReading");
		dc.setDbVersion(1);
		dc.setDbUpgradeListener(new DbUpgradeListener());
		
		db = DbUtils.create(dc);

		db.configAllowTransaction(true);
		db.configDebug(true);

	}	
	
	 public DbUtils getdb() {
		return db;
	}
	 
	 /**
	  * 数据库升级处理
	  */
	public class DbUpgradeListener implements DbUtils.DbUpgradeListener {
		@Override
		public void onUpgrade(DbUtils mdb, int oldVersion, int newVersion) {
			Log.e(TAG, "oldVersion="+oldVersion+"=====newVersion="+newVersion);
		}
	}

}
