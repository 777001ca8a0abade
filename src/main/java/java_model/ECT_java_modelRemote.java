/*
 * Declares the remote-callable component operations, variadic model_start_func returning an object
 * array and dispose, both throwing RemoteException.
 */
package java_model;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

public interface ECT_java_modelRemote extends Poolable
{
             
  java.lang.Object [] model_start_func(java.lang.Object... rhs) throws RemoteException; 

  void dispose() throws RemoteException;
}
