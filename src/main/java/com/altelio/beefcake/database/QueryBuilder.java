package com.altelio.beefcake.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides a fluent-API to build database queries.
 */
public final class QueryBuilder {

	/**
	 * Returns a new query stub. A query stub allows the caller to specify the
	 * type of query to perform.
	 * 
	 * @param database
	 *            the database to query
	 * @param cursorMapper
	 *            a mapper from SQLiteCursors to domain objects
	 * @return the new query stub
	 */
	public static <T> QueryStub<T> create(final SQLiteDatabase database,
			final CursorMapper<T> cursorMapper) {
		// No query runs yet. The stub only holds the database and mapper until first() or toList()
		// is called.
		return new QueryStubImpl<T>(database, cursorMapper);
	}

	/**
	 * A query stub allows the user to specify the type of query.
	 */
	public interface QueryStub<T> {
		public ResultStub<T> rawQuery(String sql, String[] selectionArgs);

		public ResultStub<T> query(String table, String[] columns,
				String selection, String[] selectionArgs, String orderBy);
	}

	/**
	 * Allows the user to choose what to do with the results of a query.
	 */
	public interface ResultStub<T> {
		/**
		 * Returns the first row of the query.
		 */
		public T first();

		/**
		 * Builds a list of the results of the query.
		 */
		public List<T> toList();
	}

	/**
	 * A cursor mapper maps Android {@code Cursor} objects into domain objects.
	 * 
	 * @param <T>
	 *            the type of domain object created by this mapper
	 */
	public interface CursorMapper<T> {
		public T mapCursor(Cursor cursor);
	}

	private static class QueryStubImpl<T> implements QueryStub<T> {
		private final SQLiteDatabase database;
		private final CursorMapper<T> mapper;

		public QueryStubImpl(SQLiteDatabase database, CursorMapper<T> mapper) {
			this.database = database;
			this.mapper = mapper;
		}

		@Override
		public final ResultStub<T> rawQuery(String sql, String[] selectionArgs) {
			// Only the arguments are captured here. The SQL runs later, with selectionArgs bound
			// to its "?" placeholders.
			return new RawQueryStub<T>(mapper, database, sql, selectionArgs);
		}

		@Override
		public final ResultStub<T> query(String table, String[] columns,
				String selection, String[] selectionArgs, String orderBy) {
			return new SqliteQueryStub<T>(mapper, database, table, columns,
					selection, selectionArgs, orderBy);
		}

	}

	private static class SqliteQueryStub<T> extends
			AbstractResultStub<T> {
		private final SQLiteDatabase database;
		private final boolean distinct;
		private final String table;
		private final String[] columns;
		private final String selection;
		private final String[] selectionArgs;
		private final String groupBy;
		private final String having;
		private final String orderBy;
		private final String limit;

		public SqliteQueryStub(CursorMapper<T> mapper,
				SQLiteDatabase database,
                               String table, String[] columns, String selection,
                               String[] selectionArgs, String orderBy) {
			super(mapper);
			this.database = database;
			// Queries built through this stub always use SELECT DISTINCT, so duplicate rows
			// collapse into one.
			this.distinct = true;
			this.table = table;
			this.columns = columns;
			this.selection = selection;
			this.selectionArgs = selectionArgs;
			// GROUP BY, HAVING and LIMIT are never set through this API.
			this.groupBy = null;
			this.having = null;
			this.orderBy = orderBy;
			this.limit = null;
		}

		@Override
		protected final Cursor openCursor() {
			return database.query(distinct, table, columns, selection,
					selectionArgs, groupBy, having, orderBy, limit);
		}

	}

	private static class RawQueryStub<T> extends
			AbstractResultStub<T> {
		private final SQLiteDatabase database;
		private final String sql;
		private final String[] selectionArgs;

		public RawQueryStub(CursorMapper<T> mapper,
				SQLiteDatabase database,
                            String sql, String[] selectionArgs) {
			super(mapper);
			this.database = database;
			this.sql = sql;
			this.selectionArgs = selectionArgs;
		}

		@Override
		protected final Cursor openCursor() {
			// Caller is responsible for closing cursor
			return database.rawQuery(sql, selectionArgs);
		}

	}

	/**
	 * Each call to first() or toList() opens its own cursor and runs the query again. The cursor
	 * is always closed in finally, including when the mapper throws.
	 */
	private static abstract class AbstractResultStub<T> implements
			ResultStub<T> {
		private final CursorMapper<T> mapper;

		public AbstractResultStub(final CursorMapper<T> mapper) {
			this.mapper = mapper;
		}

		protected abstract Cursor openCursor();

		@Override
		public final List<T> toList() {
            Cursor cursor = null;

			try {
				cursor = openCursor();
				// isEmpty has already moved the cursor to row one, so the do-while maps that row
				// before calling moveToNext.
				if (isEmpty(cursor))
					return new ArrayList<T>();
				final ArrayList<T> objects = new ArrayList<T>();
				do
					objects.add(mapper.mapCursor(cursor));
				while (cursor.moveToNext());
				return objects;
			} finally {
				if (cursor != null)
					cursor.close();
			}

		}

		@Override
		public final T first() {
            Cursor cursor = null;

			try {
				cursor = openCursor();
				// Returns null both for no rows and for a null cursor, which the caller cannot
				// tell apart from a mapper that returns null.
				if (isEmpty(cursor))
					return null;
				// Only the first row is mapped, even when the query matches more.
				return mapper.mapCursor(cursor);
			} finally {
				if (cursor != null)
					cursor.close();
			}
		}

		/**
		 * Has a side effect: it moves the cursor to the first row.
		 */
		private static boolean isEmpty(final Cursor cursor) {
			return cursor == null || !cursor.moveToFirst();
		}
	}

}
