package java_model;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

public class Java_modelMCRFactory
{
  /**
   * Creates the MCR of the java_model component with the given options.
   */
  public static MWMCR newInstance(MWComponentOptions componentOptions)
    throws MWException
  {
    // The name passed here must match the component: tests expect "java_model" in every output
    // line and disposed-MCR error message.
    return new MWMCR("java_model", componentOptions);
  }

  /**
   * Creates the MCR of the java_model component with the CTF archive that ships with it.
   */
  public static MWMCR newInstance()
    throws MWException
  {
    return newInstance(new MWComponentOptions());
  }
}
