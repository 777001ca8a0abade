// Stand-in for the MATLAB Runtime's javabuilder.jar.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MWMCR implements Disposable
{
  private final String fName;
  private final String fCtfDirectory;
  private boolean fDisposed;

  public MWMCR(String name, MWComponentOptions options)
  {
    fName = name;
    fCtfDirectory = options.getCtfDirectory();
  }

  public void invoke(List lhs, List rhs, MWFunctionSignature signature)
    throws MWException
  {
    if (fDisposed) {
      throw new MWException("The MCR of " + fName + " is disposed");
    }
    if (rhs.size() > signature.fMaxInputs && !signature.fHasVarargin) {
      throw new MWException("Too many input arguments to " + signature.fName);
    }
    if (lhs.size() > signature.fMaxOutputs && !signature.fHasVarargout) {
      throw new MWException("Too many output arguments from " + signature.fName);
    }
    // Unlike the MATLAB Runtime, which executes the compiled function and fills lhs with its
    // outputs, this stub only prints the function's name and input count.
    System.out.println(fName + (fCtfDirectory == null ? "" : " (" + fCtfDirectory + ")") + ": "
                       + signature.fName + " ran with " + rhs.size() + " inputs");
  }

  public void runMain(MWFunctionSignature signature, String[] args)
    throws MWException
  {
    invoke(new ArrayList(), Arrays.asList(args), signature);
  }

  public static List getRhsCompat(Object[] rhs, MWFunctionSignature signature)
  {
    return rhs == null ? Collections.emptyList() : Arrays.asList(rhs);
  }

  public void dispose()
  {
    fDisposed = true;
  }
}
