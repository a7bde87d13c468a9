package io.quarkus.runner;

/**
 * The program's entry point, as a Quarkus build would generate it: Quarkus.run loads
 * io.quarkus.runner.ApplicationImpl by name.
 */
public class GeneratedMain {
    public static void main(String[] args) {
        // Must be set before anything touches java.util.logging.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        io.quarkus.runtime.Quarkus.run(args);
    }
}
