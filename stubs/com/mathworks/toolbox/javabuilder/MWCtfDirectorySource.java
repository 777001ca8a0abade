// Stand-in for the MATLAB Runtime's javabuilder.jar.
package com.mathworks.toolbox.javabuilder;

public class MWCtfDirectorySource
{
  final String fPath;

  public MWCtfDirectorySource(String path)
  {
    fPath = path;
  }
}
