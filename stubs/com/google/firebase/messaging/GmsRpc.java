// Stands in for firebase-messaging's package-private GmsRpc, the client whose registration response is read.
package com.google.firebase.messaging;

public class GmsRpc {
}
