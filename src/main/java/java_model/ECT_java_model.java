package java_model;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Proxy for one MATLAB Runtime instance that runs model_start_func. Every constructed instance
 * stays in sInstances until dispose() or disposeAllInstances() removes it.
 */
public class ECT_java_model extends MWComponentInstance<ECT_java_model>
{
  /**
   * Keep track of all the outstanding proxy instances that have not been disposed.
   * Access is synchronized on the class to handle multi-threaded applications.
   */
  private static final Set<Disposable> sInstances = new HashSet<Disposable>();

  /**
   * A tag for all the methods in the class {@link ECT_java_model}.
   */
  private static final MWFunctionSignature sModel_start_funcSignature =
    new MWFunctionSignature(/* max outputs = */   0,
                            /* has varargout = */ false,
                            /* function name = */ "model_start_func",
                            /* max inputs = */    0,
                            /* has varargin = */  false);

  /**
   * Wraps the given MCR instance and registers this instance in sInstances.
   */
  private ECT_java_model(final MWMCR mcr)
    throws MWException
  {
    super(mcr);
    // add this to sInstances
    synchronized(ECT_java_model.class) {
      // Registration happens only after super(mcr) returns, so a failed runtime startup leaves
      // nothing to track.
      sInstances.add(this);
    }
  }

  /**
   * Constructs a new instance of the ECT_java_model component.
   */
  public ECT_java_model()
    throws MWException
  {
    this(Java_modelMCRFactory.newInstance());
  }

  /**
   * The same path serves as both the CTF extraction location and the directory source.
   */
  private static MWComponentOptions getPathToComponentOptions(String path)
  {
    return new MWComponentOptions(new Object[] {new MWCtfExtractLocation(path),
                                                new MWCtfDirectorySource(path)});
  }

  /**
   * Constructs a new instance of the ECT_java_model component.
   * @param pathToComponent The path to the CTF Archive for this component.
   */
  public ECT_java_model(String pathToComponent)
    throws MWException
  {
    this(Java_modelMCRFactory.newInstance(getPathToComponentOptions(pathToComponent)));
  }

  public ECT_java_model(final MWComponentOptions options)
    throws MWException
  {
    this(Java_modelMCRFactory.newInstance(options));
  }

  @Override
  public void dispose() 
  {
    try {
      // Removal sits in finally, so the instance leaves sInstances even when super.dispose()
      // throws.
      super.dispose();
    } finally {
      synchronized(ECT_java_model.class) {
        sInstances.remove(this);
      }
    }
  }

  /**
   * Example method to run the application as a command-line application.
   * @param args The arguments to the application.
   */
  public static void main(String[] args)
  {
    try {
      // main uses a bare MWMCR rather than a proxy, so this runtime never enters sInstances.
      MWMCR mcr = Java_modelMCRFactory.newInstance();
      mcr.runMain(sModel_start_funcSignature, args);
      mcr.dispose();
    } catch (Throwable  e) {
      e.printStackTrace();
    }
  }

  /**
   * Disposes all outstanding proxy instances that have not been disposed yet
   * and clears the tracking set.
   */
  public static void disposeAllInstances()
  {
    // The class lock is reentrant, so each d.dispose() can take it again without blocking.
    synchronized(ECT_java_model.class) {
      // iterate over a copy, since dispose() removes the instance from sInstances
      for (Disposable d : new HashSet<Disposable>(sInstances)) {
        d.dispose();
      }
      sInstances.clear();
    }
  }

  /**
   * Provides the standard interface for calling the <code>model_start_func</code>
   * MATLAB function with 0 input arguments and 0
   * output arguments.
   */
  
  public void model_start_func(List lhs, List rhs)
    throws MWException
  {
    fMCR.invoke(lhs, rhs, sModel_start_funcSignature);
  }

  /**
   * Provides an interface for calling the <code>model_start_func</code>
   * MATLAB function with 0 input arguments and 0
   * output arguments.
   */
  
  public void model_start_func(Object[] lhs, Object[] rhs)
    throws MWException
  {
    // Arrays.asList wraps the arrays as fixed-size lists backed by them.
    fMCR.invoke(Arrays.asList(lhs),
                Arrays.asList(rhs),
                sModel_start_funcSignature);
  }

  /**
   * Provides the interface for calling the <code>model_start_func</code>
   * MATLAB function with 0 input arguments and 0 output arguments.
   * Returns an empty array of outputs.
   */
  
  public Object[] model_start_func(Object ... rhs)
    throws MWException 
  {
    // The signature declares zero outputs, so the returned array is always empty.
    Object[] lhs = new Object[0]; 
    fMCR.invoke(Arrays.asList(lhs),
                MWMCR.getRhsCompat(rhs, sModel_start_funcSignature),
                sModel_start_funcSignature);
    return lhs;
  }

}
