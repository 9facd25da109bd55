// Stand-in for SAP JCo, which no registry serves here: only what this library calls.
package com.sap.conn.jco.ext;

public interface DestinationDataEventListener {
}
