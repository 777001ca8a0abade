// Stand-in for the MATLAB Runtime's javabuilder.jar.
package com.mathworks.toolbox.javabuilder;

public class MWComponentOptions
{
  private final Object[] fOptions;

  public MWComponentOptions(Object... options)
  {
    fOptions = options;
  }

  public String getCtfDirectory()
  {
    for (Object option : fOptions) {
      if (option instanceof MWCtfDirectorySource) {
        return ((MWCtfDirectorySource) option).fPath;
      }
    }
    return null;
  }
}
