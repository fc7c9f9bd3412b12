/*
 * Maps SearchHotWord objects to a one-column SQLite table through DBFlow's ModelAdapter: the
 * single name column is both the stored data and the primary key. Writes bind name to content
 * values or to statement slot one, reads copy it back from a cursor, and lookups match rows by
 * name alone. Column metadata comes from SearchHotWord_Table.
 */
package com.velnovel.ltandroid.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * This is generated code. Please do not modify. Specifies how to bind, delete, insert, update.
 */
public final class SearchHotWord_Adapter extends ModelAdapter<SearchHotWord> {

  /**
   * Initializes this adapter.
   */
  public SearchHotWord_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SearchHotWord> getModelClass() {
    return SearchHotWord.class;
  }

  @Override
  public final String getTableName() {
    return "`SearchHotWord`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return SearchHotWord_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, SearchHotWord model) {

    // A null name is written as SQL NULL rather than skipped, so the name key is always present in
    // the content values.
    if (model.name != null) {
      contentValues.put(SearchHotWord_Table.name.getCursorKey(), model.name);
    } else {
      contentValues.putNull(SearchHotWord_Table.name.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, SearchHotWord model) {
    // Updates bind the same single column as inserts, since the table has no other fields.
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, SearchHotWord model,
      int start) {

    // Statement slots are one-based and shifted by start, so with start 0 the name fills
    // placeholder 1 of the insert query.
    if (model.name != null) {
      databaseStatement.bindString(start + 1, model.name);
    } else {
      databaseStatement.bindNull(start + 1);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement, SearchHotWord model) {
    bindToInsertStatement(databaseStatement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `SearchHotWord`(`name`) VALUES (?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SearchHotWord`(`name`) VALUES (?)";
  }

  @Override
  public final String getCreationQuery() {
    // name is the primary key, so inserting a second row with an existing name breaks the key's
    // uniqueness.
    return "CREATE TABLE IF NOT EXISTS `SearchHotWord`(`name` TEXT, PRIMARY KEY(`name`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, SearchHotWord model) {

    // If the cursor has no name column (index -1) or the value is NULL, the model's name is set to
    // null rather than left as it was.
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.name = cursor.getString(index_name);
    } else {
      model.name = null;
    }
  }

  @Override
  public final boolean exists(SearchHotWord model, DatabaseWrapper wrapper) {
    // Counts rows whose name equals the model's name; any count above zero means the row exists.
    return new Select(Method.count()).from(SearchHotWord.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(SearchHotWord model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(SearchHotWord_Table.name.eq(model.name));
    return clause;
  }

  @Override
  public final SearchHotWord newInstance() {
    return new SearchHotWord();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Delegates to the table class, which throws IllegalArgumentException for any column other
    // than name.
    return SearchHotWord_Table.getProperty(name);
  }

}
