/*
 * Pushes a status line and a detail line to the progress display. Each line is sent only when its
 * flag is set, and both texts have their variables replaced when they are read.
 */
package com.install4j.runtime.beans.actions.control;

import com.install4j.api.context.Context;
import com.install4j.api.context.ProgressInterface;
import com.install4j.api.context.UserCanceledException;
import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

public class SetMessageAction extends SystemInstallOrUninstallAction {
    private String statusMessage = "";
    private String detailMessage = "";
    /**
     * Both flags default to false, so a newly created action changes nothing on the progress
     * display.
     */
    private boolean useStatus = false;
    private boolean useDetail = false;

    protected boolean execute(Context context) throws UserCanceledException {
        ProgressInterface progressInterface = context.getProgressInterface();
        if (isUseStatus()) {
            progressInterface.setStatusMessage(getStatusMessage());
        }
        if (isUseDetail()) {
            progressInterface.setDetailMessage(getDetailMessage());
        }
        // Always reports success; a flag that is off just skips that line.
        return true;
    }

    public String getStatusMessage() {
        // The setter stores the raw text and substitution happens on each read, so variables
        // assigned after configuration still appear in the message.
        return replaceVariables(statusMessage);
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getDetailMessage() {
        return replaceVariables(detailMessage);
    }

    public void setDetailMessage(String detailMessage) {
        this.detailMessage = detailMessage;
    }

    public boolean isUseStatus() {
        return useStatus;
    }

    public void setUseStatus(boolean useStatus) {
        this.useStatus = useStatus;
    }

    public boolean isUseDetail() {
        return useDetail;
    }

    public void setUseDetail(boolean useDetail) {
        this.useDetail = useDetail;
    }

}
