package com.torlalin.enviornment.utils;

/**
 * Result of a TaskDispatcher drain run: the worker emptied the queue.
 */
public enum PlanVersion {
    COMPLETED
}
