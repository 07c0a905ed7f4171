#!/bin/bash
# quick compile check outside maven: javac all main+stubs sources into /tmp/jc, listing errors
CP=$(cat /tmp/cp.txt):target/classes
rm -rf /tmp/jc; mkdir -p /tmp/jc
find src/main/java stubs target/generated-sources/r -name '*.java' > /tmp/srcs.txt
javac -nowarn -encoding UTF-8 -Xmaxerrs 100000 -proc:none -d /tmp/jc -cp "$CP" @/tmp/srcs.txt 2> /tmp/jc.err
grep -c 'error:' /tmp/jc.err
