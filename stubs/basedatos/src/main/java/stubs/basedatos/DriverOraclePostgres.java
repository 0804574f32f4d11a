package stubs.basedatos;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Types;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Stand-in for the Oracle database: a JDBC driver for URLs "jdbc:oraclepg://host:port/base" that
 * hands the work on to PostgreSQL's driver, where esquema.sql stands in for the Oracle schema.
 * It only passes Oracle's cursor type (OracleTypes.CURSOR, -10) on as Types.REF_CURSOR.
 */
public class DriverOraclePostgres implements Driver {

	private static final String PREFIJO = "jdbc:oraclepg:";
	private static final int CURSOR_ORACLE = -10;

	private final Driver postgres = new org.postgresql.Driver();

	static {
		try {
			DriverManager.registerDriver(new DriverOraclePostgres());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		Connection conexion = postgres.connect("jdbc:postgresql:" + url.substring(PREFIJO.length()), info);
		return envolver(Connection.class, conexion);
	}

	private static <T> T envolver(Class<T> tipo, Object destino) {
		return tipo.cast(Proxy.newProxyInstance(tipo.getClassLoader(), new Class<?>[] { tipo },
				(proxy, metodo, argumentos) -> {
					String nombre = metodo.getName();
					// Oracle's own driver takes -10 directly in registerOutParameter; here only
					// the sqlType argument on statements from prepareCall is mapped, and
					// PostgreSQL's driver gets Types.REF_CURSOR instead.
					if (nombre.equals("registerOutParameter") && Integer.valueOf(CURSOR_ORACLE).equals(argumentos[1])) {
						argumentos[1] = Types.REF_CURSOR;
					}
					try {
						Object resultado = metodo.invoke(destino, argumentos);
						return nombre.equals("prepareCall") ? envolver(CallableStatement.class, resultado) : resultado;
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				}));
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIJO);
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}

}
