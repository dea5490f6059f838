package com.raltalia.mengya.bean;

/**
 * Answer of a claw move; only error and msg.
 */
public class MachineActionBean extends BaseBean {
}
