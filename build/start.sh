#!/bin/bash
# The start command: builds the app and its tests with Maven, then runs StartApp (src/test) on the
# test class path: the launcher under Robolectric with the stand-in server. The screens go to
# target/screens/*.png and their texts to the console. Two Maven calls, because exec.args would
# also replace the arguments of the build's own aapt step.
set -e
cd "$(dirname "$0")/.."
mvn -q test-compile
mvn -q exec:exec -Dexec.executable=java -Dexec.classpathScope=test \
  "-Dexec.args=-Drobolectric.usePreinstrumentedJars=false -Xmx3g -cp %classpath com.college.standby.project.StartApp"
