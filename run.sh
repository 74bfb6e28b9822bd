#!/usr/bin/env bash
# Starts the app as its users do: the launcher window (or the named one) under Robolectric, the Android
# host here, then plays the steps as a user's taps and typing. Usage: bash run.sh [Window] [step ...]
# Steps: tap:ID-or-TEXT  type:ID=TEXT  row:ID:INDEX  longrow:ID:INDEX  back  wait:MS  notify  shot
# and, first, extra:KEY=VALUE (i:5 for a number, b:true for a flag) for the named window.
set -e
cd "$(dirname "$0")"
window=""
if [ $# -gt 0 ] && [[ "$1" != *:* ]] && [ "$1" != back ] && [ "$1" != notify ] && [ "$1" != shot ]; then window="$1"; shift; fi
if [ ! -f target/test-classes/app/driver/Driver.class ] || [ -n "$(find src stubs pom.xml -newer target/test-classes/app/driver/Driver.class -print -quit)" ]; then
	mvn -B -q test-compile
fi
[ -f target/cp.txt ] && [ target/cp.txt -nt pom.xml ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
cp="target/test-classes:target/classes:$(cat target/cp.txt)"
steps=target/driver-steps.txt
printf '%s\n' "$@" > "$steps"
web_port=${WEB_PORT:-18080}; weather_port=${WEATHER_PORT:-18081}
server_pid=""
if [ -f target/classes/server/StandInServers.class ]; then
	java -cp "$cp" server.StandInServers "$web_port" "$weather_port" target/server-data > target/servers.log 2>&1 &
	server_pid=$!
	trap '[ -n "$server_pid" ] && kill $server_pid 2>/dev/null' EXIT
	for i in $(seq 1 50); do grep -q ready target/servers.log 2>/dev/null && break; sleep 0.2; done
fi
java -Drobolectric.usePreinstrumentedJars=false -Dfile.encoding=UTF-8 -Drobolectric.logging.enabled=false \
	-Dqmweb.base="http://127.0.0.1:$web_port/qmweb" -Dweather.base="http://127.0.0.1:$weather_port" \
	-Ddriver.window="$window" -Ddriver.steps="$steps" -Ddriver.png=target/screen.png \
	-cp "$cp" org.junit.runner.JUnitCore app.driver.Driver 2>target/driver.log | grep -v '^\(JUnit version\|Time:\|OK (\|\.\|$\)' || true
