/*
 * Adapts an optional app-supplied printer to the logging library's Printer interface, forwarding
 * only messages above level 3.
 */
package com.mi.drariro.sdk.dispatch;

import androidx.annotation.Nullable;

import com.mi.drariro.log.printer.Printer;
import com.mi.drariro.sdk.callback.DrariRoPrinter;

public final class DrariRoPrinterAdapter implements Printer {
    @Nullable
    public final DrariRoPrinter printer;

    public DrariRoPrinterAdapter(@Nullable final DrariRoPrinter printer){
        this.printer = printer;
    }

    @Override
    public void print(final int level, final int pid, final String threadName, final String tag, final String message) {
        // With no printer, every message is dropped.
        if (printer != null && level > 3) {
            printer.print(level, pid, threadName, tag, message);
        }
    }
}
