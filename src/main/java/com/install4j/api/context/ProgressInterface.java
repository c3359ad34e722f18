package com.install4j.api.context;

/**
 * Receives the status and detail texts shown during the run.
 */
public interface ProgressInterface {
    void setStatusMessage(String message);

    void setDetailMessage(String message);
}
