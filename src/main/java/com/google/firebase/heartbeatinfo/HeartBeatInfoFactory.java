/*
 * A single shared factory object: create hands the component container straight to
 * DefaultHeartBeatInfo.create and returns what it builds.
 */
package com.google.firebase.heartbeatinfo;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/** The heartbeat-info component's factory; its body is {@link DefaultHeartBeatInfo#create}. */
final class HeartBeatInfoFactory implements ComponentFactory<HeartBeatInfo> {
  private static final HeartBeatInfoFactory INSTANCE = new HeartBeatInfoFactory();

  /**
   * Private, so INSTANCE, reached through instance(), stays the only object.
   */
  private HeartBeatInfoFactory() {
  }

  static ComponentFactory<HeartBeatInfo> instance() {
    return INSTANCE;
  }

  @Override
  public HeartBeatInfo create(ComponentContainer container) {
    return DefaultHeartBeatInfo.create(container);
  }
}
