/*
 * Builds a greenDAO schema at version 2 that holds one entity, T001, and writes its Java entity
 * and DAO classes into the entity package under a fixed source directory. main creates the Schema
 * and lets generateT001 add the table and its columns. Only then does it run DaoGenerator, so any
 * new entity must be added to the schema before generateAll.
 */
package com.dravitro.mark.collegesportandroid.greendao;

import de.greenrobot.daogenerator.DaoGenerator;
import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class Generator {

    private static final String defaultDir = "/aoti/aoti/src/collegesportweb/collegesportandroid/app/src/main/java";
    private static final String defaultPackage = "com.dravitro.mark.collegesportandroid.greendao.entity";

    private static void generateT001(Schema schema){
        Entity c = schema.addEntity("T001");
        c.setTableName("T001");
        // Long primary key that SQLite numbers automatically.
        c.addIdProperty().primaryKey().autoincrement();
        c.addStringProperty("f_time1").notNull();                 // 启动时间
        c.addStringProperty("f_time2");                 // 结束时间
        c.addStringProperty("f_date").notNull();                  // 日期
        c.addIntProperty("f_wayid");
        c.addStringProperty("f_xyarr");
        c.addIntProperty("f_step");
        c.addIntProperty("f_distance");
        c.addIntProperty("f_energy");
        c.addIntProperty("f_tlong");
        c.addBooleanProperty("f_upload");               // 上传标志
        c.addStringProperty("f_type").notNull();                  // 运动类型
    }

    public static void main(String[] args) throws Exception {
        Schema schema = new Schema(2, defaultPackage);
        generateT001(schema);

        new DaoGenerator().generateAll(schema, defaultDir);
    }
}
