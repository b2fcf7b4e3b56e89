/*
 * Maps ProductEntity objects to a four-column ProductEntity table keyed by productID. The SQL
 * strings fix the column order productID, name, price, type, and each binder fills placeholders in
 * that order. Adding or reordering a column therefore means changing the column constants,
 * ALL_COLUMN_PROPERTIES, the SQL text, the binders and loadFromCursor together. exists and the
 * update and delete statements all find a row through productID alone.
 */
package com.king.reading.data.entities;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.f.a.a.a_2;
import com.raizlabs.android.dbflow.f.a.a.c_2;
import com.raizlabs.android.dbflow.f.a.v;
import com.raizlabs.android.dbflow.f.a.y;
import com.raizlabs.android.dbflow.g.b.g;
import com.raizlabs.android.dbflow.g.b.j;
import com.raizlabs.android.dbflow.g.i;

public final class ProductEntity_Table extends i<ProductEntity> {


  /**
   * Column constants, each tied to ProductEntity and a field name. getProperty hands out these
   * same instances, and ALL_COLUMN_PROPERTIES lists them in the SQL column order.
   */
  public static final c_2<Integer> productID = new c_2<>(ProductEntity.class, "productID");

  public static final c_2<String> name = new c_2<>(ProductEntity.class, "name");

  public static final c_2<Integer> price = new c_2<>(ProductEntity.class, "price");

  public static final c_2<String> type = new c_2<>(ProductEntity.class, "type");

  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{productID, name, price, type};

  public ProductEntity_Table(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ProductEntity> getModelClass() {
    return ProductEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`ProductEntity`";
  }

  @Override
  public final ProductEntity newInstance() {
    return new ProductEntity();
  }

  @Override
  public final c_2 getProperty(String columnName) {
    // The switch matches only backtick-quoted names, so the lookup depends on the value returned
    // by this call. A name from another table, or a misspelled one, reaches the default branch and
    // throws.
    columnName = com.raizlabs.android.dbflow.f.c_2.f(columnName);
    switch (columnName) {
      case "`productID`": {
        return productID;
      }
      case "`name`": {
        return name;
      }
      case "`price`": {
        return price;
      }
      case "`type`": {
        return type;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, ProductEntity model) {
    // Keys carry the same backticks as the SQL strings, and name and type go in as null when their
    // fields are null.
    contentValues.put("`productID`", model.productID);
    contentValues.put("`name`", model.name != null ? model.name : null);
    contentValues.put("`price`", model.price);
    contentValues.put("`type`", model.type != null ? model.type : null);
  }

  @Override
  public final void bindToInsertStatement(g sqLiteStatement, ProductEntity model, int start) {
    // start shifts all four positions. With start 0, productID lands on placeholder 1 and type on
    // placeholder 4, matching VALUES (?,?,?,?). A larger start lets these values follow earlier
    // placeholders in the same statement.
    sqLiteStatement.a(start + 1, model.productID);
    sqLiteStatement.b(start + 2, model.name);
    sqLiteStatement.a(start + 3, model.price);
    sqLiteStatement.b(start + 4, model.type);
  }

  @Override
  public final void bindToUpdateStatement(g sqLiteStatement, ProductEntity model) {
    // Positions 1 to 4 fill the SET list and position 5 fills the WHERE clause. The row is found
    // by the model's current productID, and its key is rewritten with that same value.
    sqLiteStatement.a(1, model.productID);
    sqLiteStatement.b(2, model.name);
    sqLiteStatement.a(3, model.price);
    sqLiteStatement.b(4, model.type);
    sqLiteStatement.a(5, model.productID);
  }

  @Override
  public final void bindToDeleteStatement(g sqLiteStatement, ProductEntity model) {
    sqLiteStatement.a(1, model.productID);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ProductEntity`(`productID`,`name`,`price`,`type`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ProductEntity` SET `productID`=?,`name`=?,`price`=?,`type`=? WHERE `productID`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ProductEntity` WHERE `productID`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ProductEntity`(`productID` INTEGER, `name` TEXT, `price` INTEGER, `type` TEXT, PRIMARY KEY(`productID`))";
  }

  @Override
  public final void loadFromCursor(j cursor, ProductEntity model) {
    // Unlike the binders, which use backtick-quoted names, the cursor is read by unquoted column
    // names.
    model.productID = cursor.b("productID");
    model.name = cursor.a("name");
    model.price = cursor.b("price");
    model.type = cursor.a("type");
  }

  @Override
  public final boolean exists(ProductEntity model, com.raizlabs.android.dbflow.g.b.i wrapper) {
    // Presence is tested only by the productID condition from getPrimaryConditionClause, not by
    // comparing the other columns.
    return y.b().a(ProductEntity.class).a(getPrimaryConditionClause(model)).e(wrapper);
  }

  @Override
  public final v getPrimaryConditionClause(ProductEntity model) {
    v clause = v.i();
    clause.b(productID.b(model.productID));
    return clause;
  }
}
