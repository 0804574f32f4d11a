/*
 * Generic CRUD contract over an entity type T and a Serializable key ID; every operation may throw
 * a checked Exception.
 */
package com.lanvoria.interfacescatinspect.dao;

import java.io.Serializable;
import java.util.List;

public interface GenericDao<T, ID extends Serializable> {

  public void guardar(T instancia) throws Exception;

  public void modificar(T instancia) throws Exception;

  public void eliminar(T instancia) throws Exception;

  public List<T> obtenerTodos() throws Exception;

  public T obtenerPorId(ID id) throws Exception;

}
