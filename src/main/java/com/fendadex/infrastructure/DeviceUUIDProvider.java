package com.fendadex.infrastructure;

import java.util.UUID;

public interface DeviceUUIDProvider {
    UUID getUUID();

    void resetUUID();
}
