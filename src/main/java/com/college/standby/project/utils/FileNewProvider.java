/*
 * An empty FileProvider subclass that inherits all its behaviour unchanged.
 */
package com.college.standby.project.utils;

import androidx.core.content.FileProvider;

public class FileNewProvider extends FileProvider {
}
