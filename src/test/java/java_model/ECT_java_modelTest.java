/*
 * Exercises the ECT_java_model component and its remote interface by checking the text the MCR
 * prints and the messages of the MWException it raises. Before each test, capture swaps System.out
 * and System.err for print streams over byte buffers so assertions can read what was written, and
 * restore puts the originals back afterwards. The tests cover main with and without arguments, a
 * component built from a CTF path, defaults or options, disposal of all instances, and calls made
 * through an RMI export of a dynamic proxy.
 */
package java_model;

import static org.junit.Assert.*;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ECT_java_modelTest
{
  /**
   * The originals are saved when the test object is built, before capture swaps them, so restore
   * can put them back even after a failed assertion.
   */
  private final PrintStream fOut = System.out;
  private final PrintStream fErr = System.err;
  private final ByteArrayOutputStream fOutBytes = new ByteArrayOutputStream();
  private final ByteArrayOutputStream fErrBytes = new ByteArrayOutputStream();

  @Before
  public void capture()
  {
    System.setOut(new PrintStream(fOutBytes, true));
    System.setErr(new PrintStream(fErrBytes, true));
  }

  @After
  public void restore()
  {
    System.setOut(fOut);
    System.setErr(fErr);
  }

  @Test
  public void mainRunsTheFunctionAndRefusesInputs()
  {
    ECT_java_model.main(new String[0]);
    assertEquals("java_model: model_start_func ran with 0 inputs", fOutBytes.toString().trim());
    ECT_java_model.main(new String[] {"x"});
    // main is not wrapped in a try, so it reports the refused argument on standard error rather
    // than throwing, and the test reads the error buffer.
    assertTrue(fErrBytes.toString().contains("MWException: Too many input arguments to model_start_func"));
  }

  @Test
  public void componentFromPathRunsEachForm() throws MWException
  {
    ECT_java_model component = new ECT_java_model("/ctf");
    assertEquals(0, component.model_start_func().length);
    component.model_start_func(new Object[0], new Object[0]);
    component.model_start_func(new ArrayList(), new ArrayList());
    // Each of the three calls prints one line, and lineSeparator keeps the expected text matching
    // on any platform.
    String line = "java_model (/ctf): model_start_func ran with 0 inputs" + System.lineSeparator();
    assertEquals(line + line + line, fOutBytes.toString());
    try {
      // One input goes over the signature's limit, so the call throws before anything is printed.
      component.model_start_func(1);
      fail();
    } catch (MWException e) {
      assertEquals("Too many input arguments to model_start_func", e.getMessage());
    }
    component.dispose();
  }

  @Test
  public void disposeAllInstancesDisposesEachComponent() throws MWException
  {
    ECT_java_model[] components = {new ECT_java_model(), new ECT_java_model(new MWComponentOptions())};
    // Both instances must become unusable whichever constructor made them.
    ECT_java_model.disposeAllInstances();
    for (ECT_java_model component : components) {
      try {
        component.model_start_func();
        fail();
      } catch (MWException e) {
        assertEquals("The MCR of java_model is disposed", e.getMessage());
      }
    }
  }

  @Test
  public void remoteViewRunsOverRmi() throws Exception
  {
    final ECT_java_model component = new ECT_java_model();
    // The proxy forwards each remote method to the component's method with the same name and
    // parameter types.
    ECT_java_modelRemote local = (ECT_java_modelRemote) Proxy.newProxyInstance(
      getClass().getClassLoader(), new Class<?>[] {ECT_java_modelRemote.class},
      (proxy, method, args) -> ECT_java_model.class.getMethod(method.getName(), method.getParameterTypes())
                                 .invoke(component, args));
    // Port 0 lets RMI choose a free port, and calls on the returned stub travel over RMI to the
    // proxy.
    ECT_java_modelRemote remote = (ECT_java_modelRemote) UnicastRemoteObject.exportObject(local, 0);
    try {
      assertEquals(0, remote.model_start_func().length);
      assertEquals("java_model: model_start_func ran with 0 inputs", fOutBytes.toString().trim());
      remote.dispose();
    } finally {
      // Passing true unexports even if calls are still in progress, so the export does not outlive
      // the test.
      UnicastRemoteObject.unexportObject(local, true);
    }
  }
}
