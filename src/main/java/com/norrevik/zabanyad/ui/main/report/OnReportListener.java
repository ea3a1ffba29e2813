/*
 * Callback carrying an int result code and a message string for reporting.
 */
package com.norrevik.zabanyad.ui.main.report;

public interface OnReportListener {
    void onCommunicateForReport(int resultCode, String message);
}
