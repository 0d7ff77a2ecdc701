package app.editing;

import org.eclipse.emf.common.command.Command;

/**
 * Runs a command at once, outside any command stack, when it can execute.
 */
public final class CommandRunner {
  private CommandRunner() {
  }

  public static void run(Command command) {
    if (command.canExecute()) {
      command.execute();
    } else {
      command.dispose();
    }
  }
}
