// Stand-in for Create's configs.
package com.simibubi.create.infrastructure.config;

import java.util.function.Supplier;

public final class AllConfigs {
  private static final CServer SERVER = new CServer();
  public static CServer server() { return SERVER; }

  public static final class CServer {
    public final CKinetics kinetics = new CKinetics();
  }

  public static final class CKinetics {
    /**
     * This is fixed at 256 here, while Create reads it from its config.
     */
    public final Supplier<Integer> maxRotationSpeed = () -> 256;
  }
}
